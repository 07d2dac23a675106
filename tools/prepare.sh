#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AARs, runs aapt over the app's and the
# AARs' resources, builds the native key library's stand-in and writes Robolectric's config.
set -e
BASE="${1:-$(cd "$(dirname "$0")/.." && pwd)}"
T="${2:-$BASE/target}"
mkdir -p "$T/empty" "$T/classes" "$T/aar-res" "$T/generated-sources/r" "$T/native" "$T/robolectric-config/com/android/tools"
RES_ARGS=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar-res/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ] || [ ! -d "$T/aar-classes" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && unzip -qo "$aar" 'classes.jar' 'res/*' 'libs/*' 2>/dev/null || true)
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$T/classes" && unzip -qo "$jar" -x 'META-INF/*') \
        && mkdir -p "$T/aar-classes" && (cd "$T/aar-classes" && unzip -qo "$jar" -x 'META-INF/*')
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
done
# AARs that only the tests use (Robolectric's androidx.test pieces): their classes go on the test class path.
mkdir -p "$T/test-aar-classes"
for aar in "$T"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  case "$(basename "$aar")" in
    monitor-*|espresso-idling-resource-*) ;;
    *) continue ;;
  esac
  tmp=$(mktemp -d)
  (cd "$tmp" && unzip -qo "$aar" classes.jar && cd "$T/test-aar-classes" && unzip -qo "$tmp/classes.jar" -x 'META-INF/*')
  rm -rf "$tmp"
done
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  --extra-packages android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.compat:android.support.coreui:android.support.mediacompat \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
JH="${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}"
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" \
  -DKEYS_FILE="\"$BASE/stubs/keys.properties\"" \
  -o "$T/native/libasiaEncrypt.so" "$BASE/stubs/native/asiaEncrypt.c"
cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.velvadex.velvadex
PROPS
