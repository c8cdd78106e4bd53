#!/usr/bin/env bash
# The Android part of the Maven build (there is no Android plugin here):
# 1. lays out target/included-src: every file of src/main/java that the pom's exclusion list does not name;
# 2. unzips the AARs' classes into target/classes and gathers their res, assets and packages;
# 3. runs Debian's aapt over the app's res and the AARs' res, making R for the app and each library;
# 4. writes the Robolectric test config that points at the resource apk.
set -euo pipefail
cd "$(dirname "$0")/../.."
T=$PWD/target

# 1. the staged build
rm -rf "$T/included-src"
mkdir -p "$T/included-src"
excluded=$(mktemp)
printf '%s\n' "${EXCLUDED_SOURCES:-}" | sed 's/^[[:space:]]*//;s/[[:space:]]*$//' | grep -v '^$' | sort -u > "$excluded" || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) \
  | comm -23 - "$excluded" | while read -r f; do
    mkdir -p "$T/included-src/$(dirname "$f")"
    ln -s "$PWD/src/main/java/$f" "$T/included-src/$f"
  done
rm -f "$excluded"

# 2. the AARs
A=$T/aars
rm -rf "$A"
mkdir -p "$A" "$T/classes"
res_dirs=()
asset_dirs=()
packages=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  d=$A/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
  case "$name" in androidx.test.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 10 can't read what aapt2 wrote: <id name=".."/> in values, and format= on android: attrs
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[a-z|]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[a-z|]*"|<attr name="\1"|g' {} +
    res_dirs+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  [ -d "$d/assets" ] && asset_dirs+=(-A "$d/assets")
done

# forward references (@id/x before @+id/x) need every id declared up front
mkdir -p "$T/gen-ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$A"/*/res 2>/dev/null | sed 's|@+id/||' | sort -u \
    | sed 's|.*|<item type="id" name="&"/>|'
  echo '</resources>'
} > "$T/gen-ids/values/ids.xml"

# 3. aapt: the app's res first (first -S wins), then the libraries', then the ids
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.galrelor.wolmobile2$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_dirs[@]}" -S "$T/gen-ids" "${asset_dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"

# 4. Robolectric reads the resource apk and the manifest from here
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.galrelor.wolmobile2
EOF
