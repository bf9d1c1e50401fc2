#!/usr/bin/env bash
# Build step that Maven runs (pom.xml, exec-maven-plugin) after copying the AARs to target/aars:
# puts each AAR's classes on the class path, links the app's and the AARs' resources with Debian's
# aapt, writes R for the app and for each AAR package that has resources, and tells Robolectric
# where the linked resources, the manifest and the assets are.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
rm -rf target/aar-unpacked target/generated-sources/r
mkdir -p target/classes/com/android/tools target/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar-unpacked/$(basename "$aar" .aar)
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$base/$aar")
    if [ -f "$dir/classes.jar" ]; then
        (cd target/classes && jar xf "$base/$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_ \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
cat > target/classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$base/target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=developer.mokadim.electrics
EOF
