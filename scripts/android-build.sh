#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R with Debian's aapt v1 (see README "Build").
# Called by Maven at generate-sources: $1 = build directory, $2 = project root.
set -euo pipefail
out=$1; root=$2
# the project's own R packages beside the manifest's (com.seltatra.record)
own=com.seltatra.record.basic:com.seltatra.record.scaffold:com.seltatra.record.impl:com.seltatra.login.impl:com.seltatra.mine.impl
# and the R packages of the stand-ins' resources (stubs/*/res)
own=$own:com.bigkoo.pickerview
rm -rf "$out/aar" "$out/generated-sources/r"
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(); pkgs=$own
for f in "$out"/aars/*.aar; do
  name=$(basename "$f" .aar); dir="$out/aar/$name"
  unzip -qo "$f" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
  # support-compat 28 only lends ARouter its classes; its resources clash with AndroidX's
  case "$name" in support-compat-*) continue;; esac
  [ -d "$dir/res" ] || continue
  # three forms that aapt v1 rejects in newer AAR resources
  find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
    's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr\b[^>]*)>#my $t=$1; $t=~s/\s+format="[^"]*"// if $t=~/name="android:/; "$t>"#ge' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
  res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  pkgs="$pkgs:$pkg"
done
# the stand-ins' resources (stubs/*/res) beside the app's
stubres=()
for d in "$root"/stubs/*/res; do
  if [ -d "$d" ]; then stubres+=(-S "$d"); fi
done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${stubres[@]}" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$out/resources.ap_" -J "$out/generated-sources/r" --extra-packages "$pkgs"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.seltatra.record
PROPS
