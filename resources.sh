#!/usr/bin/env bash
# Run by the pom: unpacks the AARs onto the class path, makes R with Debian's aapt, gives each
# library package an R that reads the app's, and points Robolectric at the packaged resources.
set -e
cd "$(dirname "$0")"
t=$PWD/target gen=$PWD/target/generated-sources/r
rm -rf "$t/aar-x" "$gen"
mkdir -p "$t/aar-x" "$gen" "$t/classes" "$t/test-classes/com/android/tools"
res=() libs=()
for a in "$t"/aar/*.aar; do
  d=$t/aar-x/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  case $a in *monitor*|*espresso*) out=$t/test-classes ;; *) out=$t/classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && libs+=("$d")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -A src/main/assets -J "$gen" -F "$t/resources.ap_"
app=com.valremex.excelshortcutkeys
sed -i 's/public static final class/public static class/' "$gen/${app//.//}/R.java"
for d in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  mkdir -p "$gen/${pkg//.//}"
  { echo "package $pkg;"; echo "public final class R {"
    for type in $(cut -d' ' -f2 "$d/R.txt" | sort -u); do
      echo "    public static final class $type extends $app.R.$type {}"
    done
    echo "}"; } > "$gen/${pkg//.//}/R.java"
done
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.ap_" "$app" > "$t/test-classes/com/android/tools/test_config.properties"
