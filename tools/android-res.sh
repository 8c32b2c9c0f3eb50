#!/bin/sh
# Builds the Android side for Maven: unpacks the AARs, runs aapt and writes Robolectric's test_config.
# sh tools/android-res.sh <basedir> <build dir>  (exec-maven-plugin, generate-sources)
# Unpacks the AARs copied by maven-dependency-plugin, extracts their classes into target/classes
# (test AARs: target/test-classes), runs aapt (R.java + resource APK), writes Robolectric's test_config.
set -eu
BASE=$1
OUT=$2
JAR=${JAR:-jar}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$OUT/generated-sources/r

command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || {
  echo "aapt / framework-res.apk missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$GEN"
mkdir -p "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

extract() { if command -v unzip >/dev/null 2>&1; then unzip -qo "$1"; else "$JAR" xf "$1"; fi; }

RES_ARGS=""
PACKAGES=""
unpack() { # $1 = dir of *.aar, $2 = where classes go, $3 = "res" to merge resources + R packages
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"
    mkdir -p "$dir/classes"
    (cd "$dir" && extract "$aar")
    (cd "$dir/classes" && extract ../classes.jar)
    for lib in "$dir"/libs/*.jar; do
      if [ -e "$lib" ]; then (cd "$dir/classes" && extract "$lib"); fi
    done
    rm -rf "$dir/classes/META-INF"
    cp -R "$dir/classes/." "$2/"
    [ "$3" = res ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      RES_ARGS="$RES_ARGS -S $dir/res"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if grep -rqa "$(echo "$pkg" | tr . /)/R\\$" "$dir/classes"; then
      PACKAGES="$PACKAGES${PACKAGES:+:}$pkg"
    fi
  done
}
unpack "$OUT/aar" "$OUT/classes" res
unpack "$OUT/aar-test" "$OUT/test-classes" nores

# API 25's Context and ContextWrapper for compiling (see pom.xml, copy-api25)
(cd "$OUT/classes" && unzip -qo "$OUT/api25/android-all-25.jar" android/content/Context.class android/content/ContextWrapper.class)

echo "aapt extra packages: $PACKAGES"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" $RES_ARGS \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$PACKAGES" \
  -F "$OUT/resources.ap_"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.calvofen.daniel
PROPS
