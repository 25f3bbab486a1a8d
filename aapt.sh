#!/usr/bin/env bash
# Build step run by Maven: unpacks the AARs that target/aar holds, puts their classes on the class
# path, and has Debian's aapt make R and the resource apk that Robolectric loads.
set -euo pipefail
top=$PWD t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(-S src/main/res) pkgs=()
for aar in "$t"/aar/*.aar; do
    d=${aar%.aar} out=$t/classes
    mkdir -p "$d" && (cd "$d" && jar xf "$aar")
    case $aar in *androidx.test*) out=$t/test-classes ;; esac
    [ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar")
    [ "$out" = "$t/test-classes" ] && continue
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" \
    "$top/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
