#!/usr/bin/env bash
# Makes R (the app's and each resource-holding AAR's) and the resource apk with Debian's aapt,
# and puts the AARs' classes on the class path (target/classes) and Robolectric's config.
set -euo pipefail
mkdir -p "$1"; target="$(cd "$1" && pwd)"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
gen="$target/generated-sources/r"
mkdir -p "$gen" "$target/classes" "$target/robolectric/com/android/tools"

res_args=(-S "$root/src/main/res")
packages=()
for file in "$aars"/*.aar; do
    aar="${file%.aar}"
    if [ ! -d "$aar" ]; then
        rm -rf "$aar.tmp" && unzip -qo "$file" -d "$aar.tmp" && mv "$aar.tmp" "$aar"
    fi
    [ -f "$aar/AndroidManifest.xml" ] || continue
    # aapt (v1) reads no <id name="..."/> in values files.
    if [ -d "$aar/res/values" ]; then
        sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' "$aar"/res/values*/*.xml
    fi
    pkg="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)"
    # The old support library's resources clash with androidx's: only its classes are used.
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && [[ "$pkg" != android.support* ]]; then
        res_args+=(-S "$aar/res")
        packages+=("$pkg")
    fi
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && unzip -qo "$jar" -x 'META-INF/*' >/dev/null 2>&1 || true)
    done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$gen" -F "$target/resources.ap_" --extra-packages "$extra"

cat > "$target/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.symerex.bayininstitution
PROPS
