#!/usr/bin/env bash
# Installs what the build needs on a clean machine: Debian's aapt and framework-res (resources and R),
# then the Android libraries: Maven puts no AAR on a class path, so each AAR that build/aar/pom.xml
# lists is downloaded, its classes.jar (with any libs/*.jar merged in) is taken out and installed into
# the local repository as G:A-classes:V, which pom.xml depends on. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
repo=$(mvn -q -B help:evaluate -Dexpression=settings.localRepository -DforceStdout -f build/aar/pom.xml | sed "s/\x1b\[[0-9;]*m//g")
out=target/aars
mvn -q -f build/aar/pom.xml dependency:copy-dependencies -DincludeTypes=aar \
  -Dmdep.useRepositoryLayout=true -DoutputDirectory="$PWD/$out"
find "$out" -name '*.aar' | while read -r aar; do
  v=$(basename "$(dirname "$aar")"); a=$(basename "$(dirname "$(dirname "$aar")")")
  g=$(dirname "$(dirname "$(dirname "$aar")")"); g=${g#"$out"/}
  dest="$repo/$g/$a-classes/$v"
  [ -f "$dest/$a-classes-$v.jar" ] && continue
  work=$(mktemp -d); mkdir -p "$work/x" "$dest"
  (cd "$work" && unzip -q -o "$OLDPWD/$aar" 'classes.jar' 'libs/*.jar' 2>/dev/null || true)
  for j in "$work"/classes.jar "$work"/libs/*.jar; do
    [ -f "$j" ] && (cd "$work/x" && unzip -q -o "$j")
  done
  rm -f "$work/x/META-INF/MANIFEST.MF"; (cd "$work/x" && jar cf "$dest/$a-classes-$v.jar" .)
  cat > "$dest/$a-classes-$v.pom" <<POM
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>${g//\//.}</groupId><artifactId>$a-classes</artifactId><version>$v</version></project>
POM
  rm -rf "$work"
done
echo "setup: aapt and $(find "$out" -name '*.aar' | wc -l) AARs ready"
