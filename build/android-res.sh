#!/usr/bin/env bash
# build/android-res.sh BASEDIR: AAR classes -> class path; aapt -> R.java + resources.ap_
set -euo pipefail; cd "$1"; T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf $T/aar $T/generated-sources/r $T/android
mkdir -p $T/aar $T/generated-sources/r $T/android $T/classes $T/test-classes/com/android/tools
res=(); pkgs=(com.ixtevan.zenbenix com.ixtevan.imsdk com.ixtevan.imui com.ixtevan.tt.retrofit com.example.netlibrary
  com.fendetra.dfileselector butterknife com.chad.library com.lxj.xpopup com.uuch.adlibrary com.yzq.zxinglibrary); n=0
unpack() { # $1: list written by dependency:build-classpath, $2: where the classes go
  [ -s "$1" ] || return 0
  while read -r aar; do
    [ -n "$aar" ] || continue
    n=$((n+1)); d=$T/aar/$(printf %03d $n)-$(basename "$aar" .aar)  # names repeat: androidx.core:core, androidx.test:core
    unzip -q -o "$aar" -d "$d"
    case "$aar" in */chuck/*|*/bingoogolapple/*|*/prolificinteractive/*)  # support-library AARs -> androidx
      java -cp "$T/jetify:$(cat $T/jetify-cp.txt)" Jetify "$d/classes.jar" "$d/jetified.jar" && mv "$d/jetified.jar" "$d/classes.jar";; esac
    for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi; done
    if [ "$2" != $T/classes ]; then continue; fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
  done < <(tr ':' '\n' < "$1"; echo)  # the list has no final newline
}
mkdir -p $T/jetify && javac -nowarn -d $T/jetify -cp "$(cat $T/jetify-cp.txt)" build/Jetify.java
unpack $T/aar-main.txt $T/classes; unpack $T/aar-test.txt $T/test-classes
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I $FW -J $T/generated-sources/r --extra-packages "$extra" -F $T/android/resources.ap_
echo "android_resource_apk=$PWD/$T/android/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
