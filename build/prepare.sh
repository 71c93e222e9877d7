#!/usr/bin/env bash
# Does the Android part of the build that Maven has no plug-in for (run by pom.xml, generate-sources):
# stages the sources that are in the build, unpacks the AARs (classes onto the class path, res for
# aapt) and makes R, resources.ap_ and Robolectric's test_config.properties with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. The sources in the build: src/main/java less build/excluded-sources.txt.
rm -rf "$T/staged-src"; mkdir -p "$T/staged-src" "$T/classes" "$T/test-classes/com/android/tools"
cp -r src/main/java/. "$T/staged-src/"
{ grep -v -e '^\s*#' -e '^\s*$' build/excluded-sources.txt || true; } | while read -r f; do rm -f "$T/staged-src/$f"; done

# 2. The AARs, once: classes and libs onto the class path; values aapt v1 can read.
if [ ! -f "$T/aar/.done" ]; then
  rm -rf "$T/aar"; mkdir -p "$T/aar"
  for f in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$f" .aar)"; unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
  done
  find "$T"/aar/*/res -path '*/values*/*.xml' -exec perl -pi -e \
    's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} + 2>/dev/null || true
  find "$T"/aar/*/res -path '*/layout*/*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} + 2>/dev/null || true
  touch "$T/aar/.done"; rm -f "$T/resources.ap_"
fi

# 3. R and resources.ap_, when the app's resources or manifest changed.
if [ ! -f "$T/resources.ap_" ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer "$T/resources.ap_" 2>/dev/null | head -1)" ]; then
  S=(); P=()
  for d in "$T"/aar/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      S+=(-S "$d/res"); P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
    fi
  done
  rm -rf "$T/gen"; mkdir -p "$T/gen"
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${S[@]}" -A src/main/assets -J "$T/gen" \
    --extra-packages "$(IFS=:; echo "${P[*]}")" -F "$T/resources.ap_"
  javac -nowarn -d "$T/classes" $(find "$T/gen" -name R.java)
fi
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.talvirel.MethodistHymnBookOffline
PROPS
