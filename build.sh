#!/bin/sh
set -e
mvn -q test-compile
aapt2 compile --dir src/main/res -o target/res.zip
awk '/class [a-z]/{t=$5} /int /{sub(";","",$6); print "com.ralnerex.science15030:"t"/"$4" = "$6}' src/main/java/com/ralnerex/science15030/R.java > target/ids.txt
r=~/.m2/repository
aapt2 link -I $r/org/robolectric/android-all/14*/*.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
unzip -p $r/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar | (cd target/test-classes && jar x)
mvn test
