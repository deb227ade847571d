#!/usr/bin/env bash
# Run by the build (generate-sources): puts the unpacked AARs' classes on the class path (target/classes) and
# compiles src/main/res with every library's res through Debian's aapt into R.java and the resources apk that
# Robolectric loads (test_config.properties).
set -euo pipefail
base=$1
target=$base/target
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
packages=com.razorpay:com.amazonaws.mobile.client:com.karumi.dexter:com.amplifyframework.storage.s3
res=(-S "$base/src/main/res")
for file in "$target"/aars/*.aar; do
  aar=${file%.aar}
  if [ ! -d "$aar" ]; then
    unzip -qo "$file" -d "$aar"
    # aapt v1 knows ids only as <item type="id">, and no format on the framework's attributes
    [ -d "$aar/res" ] && grep -rlZE '<id name=|format="[a-z|]*" name="android:' "$aar/res" | xargs -0 -r sed -i -e 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' || true
  fi
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || true
  done
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages=$packages:$pkg
done
# aapt v1 wants every id that a layout names before that layout: declare them all up front
mkdir -p "$target/generated-res/values"
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" "$target"/aars/*/res 2>/dev/null | sort -u | sed 's|@+id/\(.*\)|  <item type="id" name="\1"/>|'
  echo '</resources>'; } > "$target/generated-res/values/ids.xml"
res+=(-S "$target/generated-res")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  -F "$target/resources.ap_" --extra-packages "$packages"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.speedycurrent.speedycurrentaffairs2019
PROPS
