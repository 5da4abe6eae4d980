#!/usr/bin/env bash
# Makes what the Android build tools would make, for the Maven build:
# the classes of every AAR on the class path (unpacked into target/classes), R.java for the app and every
# library package (Debian's aapt v1), and the packaged resources that Robolectric reads in its binary mode.
# Usage: android-prep.sh TARGET_DIR SRC_MAIN FRAMEWORK_RES_APK
set -euo pipefail
target=$1 main=$2 framework=$3
aars=$target/aars
classes=$target/classes
gen=$target/generated-sources/aapt
out=$target/android
mkdir -p "$aars" "$classes" "$gen" "$out/com/android/tools" "$target/aar-res"

# 1. Each AAR unpacked; its classes (and their libs/*.jar) go where kotlinc, javac and the tests look first.
if [ ! -f "$target/.aar-classes" ]; then
  for file in "$target"/aar-files/*.aar; do
    unzip -qo "$file" -d "$aars/$(basename "$file" .aar)"
  done
  for aar in "$aars"/*/; do
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
  done
  touch "$target/.aar-classes"
fi

# 2. Each AAR's res/, with the mechanical fixes that aapt v1 needs, and its package for --extra-packages.
res_args=() packages=(co.seldarel.squadr.presentation)
for aar in "$aars"/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$aar/res" ] || continue
  res=$target/aar-res/$name
  if [ ! -d "$res" ]; then
    cp -r "$aar/res" "$res"
    find "$res" -name '*.xml' -path '*/values*' -exec sed -i \
      -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
    find "$res" -name '*.xml' -path '*/layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
  fi
  res_args+=(-S "$res")
done

# 3. R.java for the app, the presentation package and every library; the packaged resources.
app_res=()
[ -d "$main/res" ] && app_res=(-S "$main/res")
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -I "$framework" -J "$gen" -F "$out/resources.ap_" \
  "${app_res[@]}" "${res_args[@]}" \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"

# 4. The R classes are compiled here, so that the checked-in library R copies never meet them.
javac -nowarn --release 17 -d "$classes" $(find "$gen" -name R.java)

# 5. Robolectric's binary resource mode reads the packaged resources named here.
cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.squadeasy.acf
PROPS
