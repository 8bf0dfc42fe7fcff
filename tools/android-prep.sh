#!/bin/bash
# Called by exec-maven-plugin in generate-sources (after dependency:copy-dependencies put every
# AAR into target/aar-files/).
#  0. target/app-src: src/main/java (symlinks), the
#     one source root of the app's own code for kotlinc and javac.
#  1. unzip each AAR's classes.jar (+ libs/*.jar) into target/classes, so kotlinc, javac and
#     surefire all see them.
#  2. aapt2: R.java for the app and every library package that has resources, and a binary
#     resource apk (resources.arsc + binary manifest) for Robolectric.
#  3. write com/android/tools/test_config.properties (read by Robolectric 4.18.1).
set -euo pipefail
BASEDIR=$1; FRAMEWORK=$2; APP_PKG=$3; ANDROID_ALL_JAR=$4
T=$BASEDIR/target
rm -rf "$T/app-src"
mkdir -p "$T/app-src" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
(cd "$BASEDIR/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) \
  | while read -r f; do mkdir -p "$T/app-src/$(dirname "$f")"; ln -s "$BASEDIR/src/main/java/$f" "$T/app-src/$f"; done
shopt -s nullglob
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; fi
done
RES_ARGS=(); PKGS=()
mkdir -p "$T/aapt2"
for d in "$T"/aars/*/; do
  if [ ! -f "$d/.unpacked" ] || [ ! -f "$T/classes/.aars" ]; then
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x 'META-INF/MANIFEST.MF' -d "$T/classes"
    for j in "$d"/libs/*.jar; do unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d "$T/classes"; done
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    n=$(basename "$d")
    if [ ! -f "$T/aapt2/$n.zip" ]; then
      python3 "$BASEDIR/tools/prep-lib-res.py" "$d/res" "$T/aapt2/res-$n"
      aapt2 compile --dir "$T/aapt2/res-$n" -o "$T/aapt2/$n.zip"
    fi
    RES_ARGS+=(-R "$T/aapt2/$n.zip")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
touch "$T/classes/.aars"
EXTRA=$(IFS=:; echo "${PKGS[*]:-}")
if [ ! -f "$T/aapt2/fake-android/fake-android.apk" ]; then
  python3 "$BASEDIR/tools/fake-android.py" "$ANDROID_ALL_JAR" "$FRAMEWORK" "$T/aapt2/fake-android" "$T"/aapt2/res-*/ "$BASEDIR/src/main/res"
fi
rm -f "$T/aapt2/app.zip"
aapt2 compile --dir "$BASEDIR/src/main/res" -o "$T/aapt2/app.zip"
# aapt2 link: -R = overlay semantics, the LAST one wins, so libraries first and the app last
aapt2 link --auto-add-overlay --no-version-vectors \
  -I "$FRAMEWORK" -I "$T/aapt2/fake-android/fake-android.apk" \
  --manifest "$BASEDIR/src/main/AndroidManifest.xml" \
  "${RES_ARGS[@]}" -R "$T/aapt2/app.zip" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  --java "$T/generated-sources/r" \
  -o "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
P
echo "android-prep: $(find "$T/app-src" -type l | wc -l) app sources, $(ls -d "$T"/aars/*/ | wc -l) aars, ${#PKGS[@]} resource packages"
