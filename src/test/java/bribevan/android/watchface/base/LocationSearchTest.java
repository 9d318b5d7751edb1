/*
 * Drives the weather location search on the config screen: each test opens ConfigActivity, sends a
 * query through the search dialog with submit, and checks the results dialog, the stored place,
 * the watch's config and the snackbar. search builds on submit by waiting until a dialog other
 * than the search dialog is the latest and showing, and items reads the row labels out of that
 * dialog. The failing-server case stores a closed port under Const.KEY_LOCATION_SEARCH_URL before
 * the screen starts.
 */
package bribevan.android.watchface.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import bribevan.android.watchface.base.activity.ConfigActivity;
import bribevan.android.watchface.shared.Const;

/**
 * The weather location search (issue 6) against the local stand-in server.
 */
public class LocationSearchTest extends AppTestBase {

    @Test
    public void searchListsFoundPlacesAndChosenPlaceIsSavedAndRefreshesWeather() throws Exception {
        ConfigActivity activity = startConfig();
        // The assertion compares whole lists, so both the labels and their order must match.
        assertEquals(Arrays.asList("Paris, France", "Paris, United States"), items(search(activity, "paris")));
        AlertDialog results = search(activity, "Tokyo");
        assertEquals(Arrays.asList("Tokyo, Japan"), items(results));

        ListView list = results.getListView();
        // performItemClick needs the row's view, so it is built from the adapter for position 0,
        // the single Tokyo row.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        idle();
        // The chosen place has to reach the phone preference, the screen's label and the watch's
        // config alike.
        assertEquals("Tokyo, Japan", Prefs.getString("KEY_CONFIG_LOCATION_NAME", null));
        assertEquals("Tokyo, Japan", ((TextView) activity.findViewById(R.id.locationTv)).getText().toString());
        assertEquals("Tokyo, Japan", mWatch.getConfig().get("KEY_CONFIG_LOCATION_NAME"));
        // Only the last watch log line is checked, so the weather update must be the latest
        // request sent after choosing.
        assertTrue(mWatch.getLog().get(mWatch.getLog().size() - 1).contains(Const.PATH_WEATHER_UPDATE));
        assertEquals(activity.getString(R.string.weather_refresh_succeeded), snackbarText(activity));
    }

    @Test
    public void emptyQuerySendsNothing() {
        ConfigActivity activity = startConfig();
        // A query of only spaces counts as empty: nothing reaches the server and the search dialog
        // stays the latest dialog.
        Dialog dialog = submit(activity, "  ");
        assertSame(dialog, latestDialog());
        assertEquals(0, mServer.searchCount());
        assertEquals(activity.getString(R.string.location_search_empty), snackbarText(activity));
    }

    @Test
    public void unreachableServerGivesMessage() throws Exception {
        int closedPort;
        // Port 0 makes the system pick a free port; closing the socket at the end of the try
        // leaves no listener on it, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Prefs.putString(Const.KEY_LOCATION_SEARCH_URL, "http://127.0.0.1:" + closedPort + "/searchJSON");
        final ConfigActivity activity = startConfig();
        Dialog dialog = submit(activity, "Paris");
        // The failure arrives only after the request fails, so the snackbar is polled with await
        // rather than read once.
        assertTrue(await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.getString(R.string.location_search_failed).equals(snackbarText(activity));
            }
        }));
        assertSame(dialog, latestDialog());
    }

    /**
     * Types the query into the search dialog and presses Search; returns the search dialog.
     */
    private static Dialog submit(ConfigActivity activity, String query) {
        click(activity.findViewById(R.id.locationSearchButton));
        AlertDialog dialog = (AlertDialog) latestDialog();
        // The query is set straight into the text field that editTextIn finds among the dialog's
        // views.
        editTextIn(dialog.getWindow().getDecorView()).setText(query);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /**
     * Searches and waits for the results dialog.
     */
    private static AlertDialog search(ConfigActivity activity, String query) throws Exception {
        final Dialog searchDialog = submit(activity, query);
        // The results arrive later, so the wait ends once latestDialog is a showing dialog that
        // differs by identity from the search dialog.
        assertTrue(await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return latestDialog() != searchDialog && latestDialog().isShowing();
            }
        }));
        return (AlertDialog) latestDialog();
    }

    /**
     * Each label is String.valueOf of the adapter item, so items compare by their toString and a
     * null item as the text null.
     */
    private static List<String> items(AlertDialog dialog) {
        ListAdapter adapter = dialog.getListView().getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }
}
