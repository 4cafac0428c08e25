#!/usr/bin/env bash
# Run by pom.xml in generate-sources, from target/: unpacks the AARs that copy-dependencies put in
# aar/main and aar/test, puts the classes of the main ones into classes/ and of the test ones into
# test-aar-classes/, then makes R and resources.ap_ with Debian's aapt.
# Arguments: the project's folder and framework-res.apk.
set -e
shopt -s nullglob
base=$1 framework=$2
mkdir -p classes test-aar-classes generated-sources/r
res=() pkgs=()
for f in aar/main/*.aar aar/test/*.aar; do
  d=${f%.aar}
  rm -rf "$d" && unzip -qo "$f" -d "$d"
  case $f in aar/main/*) out=classes ;; *) out=test-aar-classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
  if [ $out = classes ]; then
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(grep -o 'package="[^"]*' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J generated-sources/r -F resources.ap_
