#!/bin/bash
# Android side of the Maven build (run by Maven in generate-sources, after the AARs are copied to
# target/aar): unpacks each AAR's classes into target/classes, links the app's and the libraries'
# resources with Debian's aapt into R classes and the resources file that Robolectric reads, and
# writes the test_config.properties that points Robolectric at them.
# Usage: build-android.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
out=$PWD/target
rm -rf "$out/aar-x" "$out/generated-sources/r"
mkdir -p "$out/aar-x" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"

res_args=() packages=()
for aar in "$out"/aar/*.aar; do
  dir=$out/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes"
  done
  [ -d "$dir/res" ] || continue
  # aapt v1 (API 29) can't read some of the libraries' resources as shipped; rewrite them.
  rm -rf "$dir"/res/*-v3[0-9]*
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g' \
    -e 's|<id name="([^"]+)"\s*/>|<item type="id" name="\1"/>|g' \
    -e 's|(<attr name="android:[^"]+") format="[^"]*"|\1|g' \
    -e 's|<attr format="[^"]*" (name="android:)|<attr \1|g' \
    -e 's|<dimen name="([^"]+)">([0-9.]+%)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|g' {} +
  find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
  res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" -A src/main/assets -J "$out/generated-sources/r" \
  --extra-packages "$extra" -F "$out/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.evvitra.Vopros_ohrannik_4
EOF
