#!/usr/bin/env bash
# Run by Maven in target/. Unpacks each AAR in aar/: the tests' (androidx.test) classes go to
# test-classes, the app's to classes, with their res and packages to aapt, which writes R.java for
# the app and each library, and resources.ap_ for Robolectric.
set -e
base=$(dirname "$0")/../..
mkdir -p classes test-classes generated-sources/r
res=; pkgs=
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  case $a in aar/androidx.test*) unzip -qo "$d/classes.jar" -d test-classes; continue ;; esac
  unzip -qo "$d/classes.jar" -d classes
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "${pkgs#:}"
