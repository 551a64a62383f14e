#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs (target/aars) and puts their classes on the class path
# (target/classes) and links the app's resources with theirs through Debian's aapt (aapt1): R.java for the app
# and for every library package, and target/resources.ap_, the resource package Robolectric loads.
# aapt1 reads the AARs' res only after three rewrites: <id name> as <item type="id">, no <macro>, and no format on
# redefined android: attributes; forward @id references in layouts become @+id.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar-res $t/generated-sources/r
mkdir -p $t/aar-res $t/classes $t/generated-sources/r
res=() pkgs=()
for a in $t/aars/*.aar; do
    n=$(basename "$a" .aar) d=$t/aars/$n
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        cp -r "$d/res" $t/aar-res/$n
        res+=(-S $t/aar-res/$n)
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
rm -rf $t/classes/META-INF
find $t/aar-res -path '*/values*' -name '*.xml' -exec perl -0pi -e \
    's/<id name=/<item type="id" name=/g; s/^[ \t]*<macro [^\n]*\n//mg; s/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
# framework-res.apk (API 29) has no android:lStar (API 31): androidx.core reads it through R, so that index
# points at core's own lStar, which no resource sets.
perl -pi -e 's/<attr name="android:lStar"\/>//g' $t/aar-res/core/values/values.xml
find $t/aar-res -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_
perl -pi -e 's/^(\s*public static final int ColorStateListItem_lStar\s*=\s*(\d+);)/$1 public static final int ColorStateListItem_android_lStar=$2;/' \
    $t/generated-sources/r/androidx/core/R.java
