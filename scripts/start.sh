#!/usr/bin/env bash
# The start: builds if needed, starts the backend stand-in (stubs/backend) on the address that the app-launch setting
# names (res/values/strings.xml, applaunch_base_url), and runs the app from its launcher under Robolectric (the device,
# src/test/java/start/Device.kt). The screen is printed as text after each change; standard input is the remote control:
# up, down, left, right, enter, back, type TEXT, quit.
# Usage: bash scripts/start.sh   (MVN names another Maven command, e.g. MVN="mvn -o")
set -euo pipefail
cd "$(dirname "$0")/.."
mvn=${MVN:-mvn}
# built when a source, a resource or the build file is newer than the last build's device class
device=target/test-classes/start/Device.class
if [ ! -f "$device" ] || [ -n "$(find src stubs pom.xml build-excluded.txt scripts -newer "$device" -type f -not -path "stubs/backend/*" -print -quit)" ]; then
  echo "building (several minutes)..." >&2
  mkdir -p target
  $mvn -B -Dkotlin.compiler.daemon=false test-compile >target/start-build.log 2>&1 || { grep -E 'ERROR|error:' target/start-build.log | head -40 >&2; exit 1; }
fi
if [ ! -f target/start.classpath ] || [ pom.xml -nt target/start.classpath ]; then
  $mvn -B -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start.classpath >&2
fi
url=$(sed -n 's|.*<string name="applaunch_base_url">\(.*\)</string>.*|\1|p' src/main/res/values/strings.xml)
port=${url##*:}; port=${port%%/*}
java stubs/backend/Backend.java "$port" stubs/backend >target/backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
for _ in $(seq 50); do grep -q "backend stand-in at" target/backend.log 2>/dev/null && break; sleep 0.2; done
grep -q "backend stand-in at" target/backend.log || { cat target/backend.log >&2; exit 1; }
java -Drobolectric.usePreinstrumentedJars=false -Dmaven.repo.local="${MAVEN_REPO:-$HOME/.m2/repository}" \
  -cp "target/test-classes:target/classes:$(cat target/start.classpath)" start.DeviceKt
