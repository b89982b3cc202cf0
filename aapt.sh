#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar: their classes go to target/classes, and aapt
# builds R (app and library packages) and the resource apk that Robolectric reads.
set -e
cd target
rm -rf aar-x && mkdir -p aar-x classes generated-sources/r
res="" pkgs=""
for aar in aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "aar-x/$name"
    for jar in "aar-x/$name/classes.jar" "aar-x/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d classes -x 'META-INF/*'
    done
    case "$name" in com.google.android.gms*) continue ;; esac
    if [ -n "$(ls -A "aar-x/$name/res" 2>/dev/null)" ]; then
        res="$res -S aar-x/$name/res"
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "aar-x/$name/AndroidManifest.xml" | head -n 1)"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${pkgs#:}" -J generated-sources/r -F app.ap_
