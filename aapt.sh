#!/usr/bin/env bash
# Build step, run by Maven from target/: puts each AAR's classes on the class path (main ones in
# classes/, test ones in test-classes/), then has Debian's aapt build R and app.ap_ from the app's
# res and the main AARs' res. Usage: aapt.sh PROJECT_DIR FRAMEWORK_RES_APK
set -eu
base=$1; framework=$2
res=(); pkgs=()
for scope in main test; do
  out=classes; if [ $scope = test ]; then out=test-classes; fi
  mkdir -p $out
  for aar in aar/$scope/*.aar; do
    dir=${aar%.aar}; rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d $out -x 'META-INF/*'; fi
    done
    if [ $scope = main ] && [ -d "$dir/res" ]; then
      res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
  done
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I "$framework" -J generated-sources/r -F app.ap_
