#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs' classes into target/classes (test-only AARs into
# target/test-classes), links the resources with Debian's aapt into R classes and target/resources.ap_,
# and writes the test_config.properties through which Robolectric finds them.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${1:-$base/target}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "aars.sh: needs Debian's aapt and android-framework-res" >&2; exit 1; }
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/unpacked" "$t/generated-sources/r"
resdirs=(); pkgs=()
for aar in "$t"/aars-all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/unpacked/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -q -o "$aar")
  fi
  if [ -f "$t/aars/$name.aar" ]; then dest=$t/classes; else dest=$t/test-classes; fi
  [ -f "$dir/classes.jar" ] && (cd "$dest" && unzip -q -o "$dir/classes.jar")
  [ -f "$t/aars/$name.aar" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resdirs+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
pkgs+=(com.welnorel.youyangbo.umshareframerlib)
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${resdirs[@]}" -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.belridor.huhumerchant
PROPS
