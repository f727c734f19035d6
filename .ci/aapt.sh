# Unpacks the support library's .aar files into target/classes and makes R with Debian's aapt
# (called by pom.xml in generate-sources).
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools $T/classes
RES=""; PKGS=""
for f in $T/aar/*.aar; do n=${f%.aar}; mkdir -p $n; (cd $n && jar xf ../$(basename $f)); (cd $T/classes && jar xf ../../$n/classes.jar); done
for f in $T/aar/*.jar; do (cd $T/classes && jar xf ../../$f); done
for d in $T/aar/*/; do
  [ -d "$d/res" ] && RES="$RES -S $d/res"
  [ -f "$d/AndroidManifest.xml" ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M AndroidManifest.xml -S res $RES -A assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${PKGS#:} -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOT
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/AndroidManifest.xml
android_merged_assets=$PWD/assets
android_custom_package=prilenia.bicyclephotoeditor
EOT
