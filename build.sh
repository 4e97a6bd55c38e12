#!/bin/sh
set -e
[ -x /usr/bin/aapt ] || { apt-get update; apt-get install -y aapt; }
mkdir -p target/gen
cd target
C=package/capacitor/src/main
tar xzf $(npm pack -q @capacitor/android@6.2.1)
echo "<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>$(printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
    androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar \
    androidx.webkit webkit 1.15.0 aar org.apache.cordova framework 10.1.1 aar \
    org.robolectric android-all 14-robolectric-10818077 jar org.robolectric robolectric 4.14.1 jar junit junit 4.13.2 jar)</dependencies></project>" >pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=.
for a in *.aar; do
    n=${a%.aar}
    unzip -qo $a -d $n
    mv $n/classes.jar $n.jar
done
sed -i 's/<id /<item type="id" /' */res/values/values.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S $C/res $(printf ' -S %s' */res) -A ../src/main/assets -A $C/assets \
    -I android-all-*.jar -J gen --custom-package com.getcapacitor.android --extra-packages $(grep -ho 'package="[^"]*' */AndroidManifest.xml | cut -c10- | tr '\n' :) -F app.apk
javac -d gen -cp '*' $(find ../src $C/java gen -name '*.java')
java -Drobolectric.conscryptMode=OFF -cp 'gen:../src/test/resources:*' org.junit.runner.JUnitCore com.alrilix.app.MainActivityTest
