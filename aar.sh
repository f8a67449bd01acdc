# Run by Maven before compile: unpacks the copied AARs' classes into target/classes and links
# the app's res/ and assets/ with their res/ into target/resources.ap_, compiling their R classes.
set -e
mkdir -p target/r && cd target
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && res="$res -S $d/res" && packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
sed -i 's/<id name=/<item type="id" name=/' dependency/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res -A ../src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${packages#:} -J r -F resources.ap_
javac -d classes $(find r -name R.java ! -path 'r/efi/*')
