#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) in the project directory:
#   android-res.sh <project.build.directory>
# Input:  the AARs maven-dependency-plugin copied to <target>/aar/<scope>/*.aar
# Output: AAR classes unpacked into target/classes (compile scope) or target/test-classes (others),
#         R.java for the app and for every library package in target/generated-sources/r,
#         the resource APK target/resources.ap_, and Robolectric's test_config.properties.
set -euo pipefail
shopt -s nullglob
T=$1
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
pkg() { grep -o 'package="[^"]*"' "$1" | head -n1 | cut -d'"' -f2; }

res=(-S "$PWD/src/main/res")   # app first: with several -S the first match wins
assets=()
if [ -d src/main/assets ]; then assets+=(-A "$PWD/src/main/assets"); fi
libs=
for aar in "$T"/aar/*/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  if [[ $aar == "$T"/aar/compile/* ]]; then
    dest=$T/classes
    libs+=:$(pkg "$dir/AndroidManifest.xml")
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -d "$dir/assets" ]; then assets+=(-A "$dir/assets"); fi
  else
    dest=$T/test-classes   # e.g. androidx.test:monitor, which Robolectric itself needs
  fi
  mkdir -p "$dest"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$dest" && jar xf "$j"); fi
  done
done

mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$PWD/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  "${res[@]}" "${assets[@]}" --extra-packages "${libs#:}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$(pkg src/main/AndroidManifest.xml)
EOF
# aapt writes a Manifest.java for the declared <permission>; the project has its own
rm -f "$T/generated-sources/r/com/cynovel/ljl_schoolbus/Manifest.java"
