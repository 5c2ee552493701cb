#!/usr/bin/env bash
# Links the app's resources (src/main/res, src/main/assets) with the resources of the libraries that its
# themes and layouts use, by Debian's aapt against Debian's framework-res: writes R.java for the app and
# for every package in EXTRA, and the resource apk and test_config.properties that Robolectric loads.
# Debian's aapt is older than the newest library resources: these library versions link, after three
# fixes made in a copy of their res (see fix() below). pom.xml runs this in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ -z "${AAPT_OUT:-}" ]; then  # one link into target/ at a time (several builds may share this tree)
  mkdir -p target; exec 9>target/.aapt.lock; flock 9
fi
LIBS="androidx.appcompat:appcompat:1.3.1 androidx.appcompat:appcompat-resources:1.3.1 androidx.core:core:1.5.0
 com.google.android.material:material:1.4.0 androidx.constraintlayout:constraintlayout:2.0.4
 androidx.cardview:cardview:1.0.0 androidx.coordinatorlayout:coordinatorlayout:1.1.0
 androidx.recyclerview:recyclerview:1.2.1 androidx.transition:transition:1.2.0 androidx.viewpager2:viewpager2:1.0.0
 androidx.fragment:fragment:1.4.1 androidx.activity:activity:1.2.4 androidx.drawerlayout:drawerlayout:1.0.0
 androidx.vectordrawable:vectordrawable-animated:1.1.0 androidx.customview:customview:1.0.0
 androidx.lifecycle:lifecycle-runtime:2.3.1 androidx.lifecycle:lifecycle-viewmodel:2.6.2
 androidx.savedstate:savedstate:1.2.1
 org.opencv:opencv:4.9.0 androidx.room:room-runtime:2.6.1 androidx.slidingpanelayout:slidingpanelayout:1.2.0
 androidx.annotation:annotation-experimental:1.3.1 androidx.datastore:datastore:1.0.0
 androidx.datastore:datastore-preferences:1.0.0 androidx.savedstate:savedstate-ktx:1.2.1
 androidx.startup:startup-runtime:1.1.1 androidx.media3:media3-ui:1.4.1 androidx.activity:activity-ktx:1.7.1
 androidx.arch.core:core-runtime:2.2.0 androidx.emoji2:emoji2:1.2.0 androidx.emoji2:emoji2-views-helper:1.2.0
 androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 androidx.navigation:navigation-fragment:2.7.7
 androidx.navigation:navigation-common:2.7.7 androidx.navigation:navigation-runtime:2.7.7
 androidx.fragment:fragment-ktx:1.6.2 androidx.browser:browser:1.0.0 androidx.window:window:1.0.0
 androidx.sqlite:sqlite-framework:2.4.0 androidx.sqlite:sqlite:2.4.0 androidx.media:media:1.6.0
 androidx.test:monitor:1.8.0 androidx.profileinstaller:profileinstaller:1.3.0
 androidx.customview:customview-poolingcontainer:1.0.0 androidx.core:core-ktx:1.8.0
 androidx.lifecycle:lifecycle-process:2.4.1 androidx.lifecycle:lifecycle-livedata-core:2.6.2
 androidx.lifecycle:lifecycle-livedata:2.6.2 androidx.lifecycle:lifecycle-viewmodel-savedstate:2.6.2
 androidx.lifecycle:lifecycle-viewmodel-ktx:2.6.2 androidx.lifecycle:lifecycle-reactivestreams:2.10.0
 androidx.lifecycle:lifecycle-livedata-core-ktx:2.6.1 androidx.lifecycle:lifecycle-runtime-ktx:2.6.2
 androidx.databinding:databinding-adapters:9.0.0 androidx.databinding:databinding-runtime:9.0.0
 com.facebook.android:facebook-share:16.0.0 com.facebook.android:facebook-common:16.3.0
 com.facebook.android:facebook-login:16.3.0 com.google.firebase:firebase-common:20.3.3
 com.google.android.gms:play-services-base:18.3.0 com.google.android.gms:play-services-basement:18.3.0
 com.aliyun.dpa:oss-android-sdk:2.9.21 com.android.installreferrer:installreferrer:1.0
 com.airbnb.android:lottie:6.3.0 com.github.bumptech.glide:glide:4.16.0
 com.davemorrissey.labs:subsampling-scale-image-view-androidx:3.10.0 com.yalantis:ucrop:2.2.0
 pub.devrel:easypermissions:3.0.0 io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14
 io.github.sinaweibosdk:core:11.11.1"
# Every other library with resources links in too (their classes read their own R), but exoplayer-ui, whose
# attributes clash with media3-ui's, and play-services-maps, whose R is hand-written in the sources.
# Packages whose R the sources import and that have no hand-written R.
EXTRA="com.dorratec.community com.dorratec.editor com.dorratec.accountui com.dorratec.playcommon com.dorratec.ui
 com.dorratec.accountcoreui com.dorratec.accountcore com.dorratec.map com.dorratec.exfilter com.bigkoo.pickerview
 androidx.media org.opencv"
FW=/usr/share/android-framework-res/framework-res.apk
OUT=${AAPT_OUT:-target}  # another folder: a private link (build/shrink.py --try), leaving target/ alone
T=$OUT/aapt; GEN=$OUT/generated-sources/r; CFG=$OUT/generated-test-resources/aapt/com/android/tools
repo=${M2_REPO:-$HOME/.m2/repository}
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
  d="$T/lib/$g.$a"; mkdir -p "$d"
  unzip -q -o "$repo/${g//.//}/$a/$v/$a-$v.aar" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  pkgs+=("$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  if [ -d "$d/res" ]; then mkdir -p "$d/res/values"; fix "$d/res"; res+=(-S "$d/res"); fi
done
extra=$(echo $EXTRA "${pkgs[@]}" | tr ' ' '\n' | sort -u | paste -sd:)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$FW" -J "$GEN" --extra-packages "$extra" -F "$T/resources.ap_"
# The sources also name the view ids as R.ViewIds, R.ViewId, R.UiViewIds and R.Id (as some hand-written R classes
# do): each generated R carries those as copies of R.id.
find "$GEN" -name R.java -exec python3 -c '
import re, sys
for p in sys.argv[1:]:
    s = open(p).read()
    m = re.search(r"    public static final class id \{.*?\n    \}\n", s, re.S)
    if m:
        s = s[:m.end()] + "".join(m.group(0).replace("class id ", "class %s " % n) for n in ("ViewIds", "ViewId", "UiViewIds", "Id")) + s[m.end():]
        open(p, "w").write(s)' {} +
cat > "$CFG/test_config.properties" <<CFG
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dorratec.zyplay
CFG
