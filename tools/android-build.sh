#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
#  1. unpacks the AAR dependencies' classes into target/classes (test AARs into target/test-classes);
#  2. links src/main/res with the AARs' resources by Debian's aapt into R classes and a resource apk;
#  3. writes the test_config.properties through which Robolectric finds manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_PACKAGE=com.adolfodeveloper.deepcleaner
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. AARs: each unzipped once into target/aar/x/NAME
unpack() { # $1 = aar dir, $2 = classes dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    x=$T/aar/x/$(basename "$aar" .aar)
    if [ ! -d "$x" ]; then
      mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    fi
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 2>/dev/null || true
    done
  done
  return 0
}
if [ ! -e $T/aar/.unpacked ]; then
  unpack $T/aar/main $T/classes
  unpack $T/aar/test $T/test-classes
  touch $T/aar/.unpacked
fi

# 2. resources: patched copies of the AARs' res (aapt v1 refuses some of their forms)
R=$T/aar/res && rm -rf $R && mkdir -p $R
resdirs=() packages=()
# dependents before their dependencies
order="material circleindicator circularprogressbar utilcodex appcompat-resources appcompat viewpager2
  recyclerview constraintlayout drawerlayout coordinatorlayout cardview transition fragment activity
  work-runtime startup-runtime room-runtime core lifecycle-runtime lifecycle-viewmodel savedstate"
rest=$(ls $T/aar/x | sed -E 's/-[0-9][^-]*$//' | grep -vxF -f <(echo $order | tr ' ' '\n') || true)
for name in $order $rest; do
  for x in $T/aar/x/$name-[0-9]*; do
    [ -d "$x/res" ] || continue
    d=$R/$(basename "$x")
    cp -r "$x/res" "$d"
    rm -rf "$d"/*-v3[0-9]* 2>/dev/null || true
    find "$d" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|(<attr name="android:[^"]*") format="[^"]*"|\1|g' \
      -e 's|<attr format="[^"]*" (name="android:[^"]*")|<attr \1|g' {} +
    # ids used only outside values files
    ids=$(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d" --include='*.xml' | sed 's|@+id/||' | sort -u || true)
    if [ -n "$ids" ]; then
      mkdir -p "$d/values"
      { echo '<resources>'; for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done; echo '</resources>'; } > "$d/values/zz_ids.xml"
    fi
    resdirs+=(-S "$d")
    packages+=("$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | cut -d'"' -f2)")
  done
done
mkdir -p $T/generated-sources/r $T/resources
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" \
  -F $T/resources/resources.ap_

# 3. Robolectric's view of the app
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
