#!/usr/bin/env bash
# Makes the AARs usable in a plain Maven build (run by exec-maven-plugin in generate-sources):
# unpacks each AAR once, jetifies the ones built on the old support library, puts their classes
# in target/classes (test-only AARs in target/test-classes) and runs one aapt over the app's res
# and every AAR's res, writing R.java files and target/android/resources.ap_ for Robolectric.
# Arguments: the app's package, the class path that holds jetifier-processor.
set -euo pipefail
app_pkg=$1
jetifier_cp=$2
root=$(cd "$(dirname "$0")/.." && pwd)
target=$root/target
android=$target/android
mkdir -p "$android/aar" "$android/jetified" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"

main_aars=$(tr ':' '\n' < "$android/aars-main.txt")
all_aars=$(tr ':' '\n' < "$android/aars-all.txt")

res_args=(-S "$root/src/main/res")
packages=()
for aar in $all_aars; do
    name=$(basename "$aar" .aar)
    dir=$android/aar/$name
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        case "$aar" in
            */androidx/*|*/material/*) ;;
            *)
                old=0
                if [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -c 'android/support' || true)" != 0 ]; then
                    old=1
                fi
                if [ -d "$dir/res" ] && grep -rq 'android.support' "$dir/res"; then
                    old=1
                fi
                if [ "$old" = 1 ]; then
                    java -cp "$jetifier_cp" "$root/build/Jetify.java" "$aar" "$android/jetified/$name.aar"
                    rm -rf "$dir"
                    mkdir -p "$dir"
                    unzip -q -o "$android/jetified/$name.aar" -d "$dir"
                fi
                ;;
        esac
        dest=$target/classes
        if ! grep -qxF "$aar" <<< "$main_aars"; then
            dest=$target/test-classes
        fi
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
        done
        touch "$dir/.done"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    has_res=0
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        has_res=1
        res_args+=(-S "$dir/res")
    fi
    if [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] && { [ -s "$dir/R.txt" ] || { [ "$has_res" = 1 ] && [ ! -f "$dir/R.txt" ]; }; }; then
        packages+=("$pkg")
    fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
gen=$android/r-new
rm -rf "$gen"
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk "${res_args[@]}" \
    --extra-packages "$extra" -J "$gen" -F "$android/resources.ap_"

# Replace only the R.java files that changed, so warm builds recompile less.
(cd "$gen" && find . -name R.java) | while read -r file; do
    out=$target/generated-sources/aapt/$file
    if ! cmp -s "$gen/$file" "$out"; then
        mkdir -p "$(dirname "$out")"
        cp "$gen/$file" "$out"
    fi
done
