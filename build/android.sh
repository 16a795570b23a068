#!/usr/bin/env bash
# The Android part of the Maven build (run by maven-antrun in generate-sources):
# unpacks the AARs that maven-dependency-plugin copied, puts their classes on the class path, rewrites their
# res for Debian's aapt v1, and runs aapt: R for the app and the AARs' packages, and the resources .ap_
# that Robolectric loads (src/test/resources/com/android/tools/test_config.properties names it).
# Arguments: the project folder, its target folder, framework-res.apk (aapt's -I).
set -euo pipefail
base=$1 target=$2 framework=$3
android=$target/android

# $1: folder of copied AARs (one sub-folder each), $2: unpack folder, $3: where their classes go.
unpack() {
  mkdir -p "$2" "$3/.aar"
  local aar name out jar
  for aar in "$1"/*/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    out=$2/$name
    [ -e "$3/.aar/$name" ] && continue
    rm -rf "$out" && mkdir -p "$out" && unzip -q -o "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$3" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/versions/*'
    done
    if [ -d "$out/res" ]; then
      # aapt v1 reads neither <id name=".."/>, nor a format on an android: attr in a styleable,
      # nor a forward @id/ reference in a layout.
      find "$out/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
      find "$out/res" -name '*.xml' -not -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$3/.aar/$name"
  done
}
unpack "$android/aar-main" "$android/aar/main" "$target/classes"
unpack "$android/aar-test" "$android/aar/test" "$target/test-classes"

manifest=$base/src/main/AndroidManifest.xml
apk=$android/resources.ap_
rdir=$target/generated-sources/android-r
inputs=("$manifest")
[ -d "$base/src/main/res" ] && inputs+=("$base/src/main/res")
[ -d "$base/src/main/assets" ] && inputs+=("$base/src/main/assets")
if [ -e "$apk" ] && [ -d "$rdir" ] && [ -z "$(find "${inputs[@]}" "$android/aar/main" -newer "$apk" -print -quit)" ]; then
  exit 0
fi

args=(package -f -m --auto-add-overlay -M "$manifest" -I "$framework")
[ -d "$base/src/main/res" ] && args+=(-S "$base/src/main/res")
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
packages=()
for dir in "$android"/aar/main/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  args+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)")
done
[ ${#packages[@]} -gt 0 ] && args+=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
rm -rf "$rdir" && mkdir -p "$rdir"
aapt "${args[@]}" -J "$rdir" -F "$apk"
