#!/usr/bin/env bash
# Resource step of the Maven build (exec-maven-plugin, generate-sources):
# unpacks the AARs copied by maven-dependency-plugin, compiles the app's and the libraries' res with
# Debian's aapt (v1) against framework-res.apk, writes R for the app and for each library package that
# reads its own R (same ids), and the test config that points Robolectric at the resource package.
# Usage: build-android-res.sh <basedir> <target> <package> <minSdk> <targetSdk>
set -euo pipefail
base=$1 target=$2 pkg=$3 min=$4 tsdk=$5
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/aapt
stamp=$target/aapt/stamp

inputs() {
  (cd "$base" && find src/main/res src/main/AndroidManifest.xml src/main/assets build-android-res.sh pom.xml -type f 2>/dev/null | sort | xargs md5sum)
  (cd "$target" && find aar-files aar-test-files -type f 2>/dev/null | sort | xargs -r md5sum)
}
mkdir -p "$target/aapt"
sum=$(inputs | md5sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$sum" ] && [ -f "$target/aapt/resources.ap_" ] \
   && [ -d "$target/classes/androidx" ]; then
  exit 0
fi

# 1. unpack each AAR; its classes go into the output directory (test AARs into test-classes)
unpack() { # <aar dir> <classes dir>
  local from=$1 classes=$2
  [ -d "$from" ] || return 0
  mkdir -p "$classes"
  for aar in "$from"/*.aar; do
    [ -e "$aar" ] || continue
    local name dir
    name=$(basename "$aar" .aar)
    dir=$target/aar/$name
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes"; fi
    for jar in "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
  done
}
rm -rf "$target/aar"
unpack "$target/aar-files" "$target/classes"
unpack "$target/aar-test-files" "$target/test-classes"

# 2. fixes on the libraries' values, so that aapt v1 accepts them
libres=()
for dir in "$target"/aar/*/res; do
  [ -d "$dir" ] || continue
  case "$dir" in */androidx.test*) continue ;; esac
  libres+=(-S "$dir")
  for xml in "$dir"/values*/*.xml; do
    if [ ! -e "$xml" ]; then continue; fi
    sed -i -E \
      -e 's/(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
      -e 's/(<attr)[[:space:]]+format="[^"]*"([^>]*name="android:)/\1\2/g' \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$xml"
  done
done

# 3. every id named anywhere, declared once (material layouts use @id/x before any @+id/x)
mkdir -p "$target/aapt/ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$base/src/main/res" "$target"/aar/*/res 2>/dev/null \
    | sed -E 's#@\+?id/##' | sort -u | sed -E 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$target/aapt/ids/values/ids.xml"

# 4. aapt: R.java and the resource package
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --min-sdk-version "$min" --target-sdk-version "$tsdk" \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${libres[@]}" -S "$target/aapt/ids" "${assets[@]}" \
  -J "$gen" -F "$target/aapt/resources.ap_"
rjava=$gen/${pkg//.//}/R.java
sed -i 's/public static final class /public static class /' "$rjava"

# 5. an R for each library package whose classes read their own R: subclasses of the app's, same ids
types=$(grep -oE 'public static class [a-z]+' "$rjava" | awk '{print $4}')
libpkgs=$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$target"/aar/*/AndroidManifest.xml | tr . / | sort -u)
for aar in "$target"/aar/*; do
  [ -f "$aar/classes.jar" ] || continue
  unzip -p "$aar/classes.jar" 2>/dev/null | grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' | sed -E 's#/R\$[a-z]+$##' || true
done | sort -u | { grep -xF "$libpkgs" || true; } | while read -r p; do
  lp=${p//\//.}
  [ "$lp" = "$pkg" ] && continue
  mkdir -p "$gen/$p"
  {
    echo "package $lp;"
    echo "public final class R {"
    echo "  private R() {}"
    for t in $types; do
      echo "  public static final class $t extends $pkg.R.$t { private $t() {} }"
    done
    echo "}"
  } > "$gen/$p/R.java"
done

# 6. Robolectric's test config
cfg=$target/generated-test-resources/aapt/com/android/tools
mkdir -p "$cfg"
{
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$target/aapt/resources.ap_"
  echo "android_merged_assets=$base/src/main/assets"
  echo "android_custom_package=$pkg"
} > "$cfg/test_config.properties"
echo "$sum" > "$stamp"
