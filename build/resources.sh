#!/usr/bin/env bash
# Puts the AARs that Maven copied into target/aar to work, as Gradle would: their classes go on the
# class paths, their resources are compiled with the app's by Debian's aapt into target/resources.ap_
# (which Robolectric loads), and their R classes are compiled from what aapt writes.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar-x $t/r
mkdir -p $t/aar-x $t/r $t/classes $t/test-classes
res=(-S src/main/res)
packages=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  unzip -qo "$aar" -d "$dir"
  # androidx.test's AARs come with Robolectric: their classes are for the tests only.
  out=$t/classes
  [[ $name == monitor-* || $name == espresso-idling-resource-* ]] && out=$t/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/MANIFEST.MF'
  done
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_ -J $t/r
# The app's own R is the committed src/main/java/com/pridarel/app/R.java, pinned by res/values/public.xml.
rm $t/r/com/pridarel/app/R.java
javac -nowarn -d $t/classes $(find $t/r -name R.java)
