#!/usr/bin/env bash
# Links the app's resources (src/main/res, src/main/assets) with the resources of the libraries that its
# themes and layouts use, by Debian's aapt against Debian's framework-res: writes R.java for the app and
# for every package in EXTRA, and the resource apk and test_config.properties that Robolectric loads.
# Debian's aapt is older than the newest library resources: these library versions link, after three
# fixes made in a copy of their res (see fix() below). pom.xml runs this in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -z "${AAPT_LOCKED:-}" ]; then  # one link at a time (several builds may share this tree)
  mkdir -p target; exec 9>target/.aapt.lock; flock 9
fi
LIBS="androidx.appcompat:appcompat:1.3.1 androidx.appcompat:appcompat-resources:1.3.1 androidx.core:core:1.5.0
 com.google.android.material:material:1.4.0 androidx.constraintlayout:constraintlayout:2.0.4
 androidx.cardview:cardview:1.0.0 androidx.coordinatorlayout:coordinatorlayout:1.1.0
 androidx.recyclerview:recyclerview:1.1.0 androidx.transition:transition:1.2.0 androidx.viewpager2:viewpager2:1.0.0
 androidx.fragment:fragment:1.3.6 androidx.activity:activity:1.2.4 androidx.drawerlayout:drawerlayout:1.0.0
 androidx.vectordrawable:vectordrawable-animated:1.1.0 androidx.customview:customview:1.0.0
 androidx.lifecycle:lifecycle-runtime:2.3.1 androidx.lifecycle:lifecycle-viewmodel:2.6.2
 androidx.savedstate:savedstate:1.2.1"
# Packages whose R the sources import and that have no hand-written R.
EXTRA="com.dorratec.community com.dorratec.editor com.dorratec.accountui com.dorratec.playcommon com.dorratec.ui
 com.dorratec.accountcoreui com.dorratec.accountcore com.dorratec.map com.dorratec.exfilter com.bigkoo.pickerview
 androidx.media org.opencv"
FW=/usr/share/android-framework-res/framework-res.apk
T=target/aapt; GEN=target/generated-sources/r; CFG=target/generated-test-resources/aapt/com/android/tools
repo=${M2_REPO:-$HOME/.m2/repository}
[ -f "$T/resources.ap_" ] && [ -f "$GEN/com/dorratec/zyplay/R.java" ] && [ -z "$(find build/aapt.sh src/main/AndroidManifest.xml \
  src/main/res src/main/assets -newer "$T/resources.ap_" 2>/dev/null | head -1)" ] && exit 0
rm -rf "$T" "$GEN"; mkdir -p "$T/lib" "$GEN" "$CFG"

fix() { # $1: a library's res folder
  # 1. no format= on <attr name="android:..."> inside declare-styleable
  find "$1" -path '*/values*/*.xml' -exec sed -i -E 's/<attr format="[^"]*" (name="android:)/<attr \1/g; s/(<attr name="android:[A-Za-z_]+") format="[^"]*"/\1/g' {} +
  # 2. <id name="x"/> as <item type="id" name="x"/>
  find "$1" -path '*/values*/*.xml' -exec sed -i -E 's/<id name="([^"]+)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  # 3. the @id/ names that layouts use before they define them, declared as ids
  { echo '<resources>'; { grep -rhoE '@id/[A-Za-z0-9_]+' "$1" --include='*.xml' || true; } | sort -u | sed -E 's|@id/(.*)|<item type="id" name="\1"/>|'; echo '</resources>'; } > "$1/values/zz_ids.xml"
}
res=(); pkgs=()
for gav in $LIBS; do
  IFS=: read -r g a v <<< "$gav"
  d="$T/lib/$a"; mkdir -p "$d"
  unzip -q -o "$repo/${g//.//}/$a/$v/$a-$v.aar" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  pkgs+=("$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  if [ -d "$d/res" ]; then mkdir -p "$d/res/values"; fix "$d/res"; res+=(-S "$d/res"); fi
done
extra=$(echo $EXTRA "${pkgs[@]}" | tr ' ' '\n' | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$FW" -J "$GEN" --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$CFG/test_config.properties" <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorratec.zyplay
CFG
