#!/usr/bin/env bash
# The README's start: builds the app, then runs stubhost.Start (the backend replacement with the
# sample seed, and the app from Login on the Robolectric host), reading commands from stdin;
# the app's log goes to target/start.log.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile </dev/null dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED -Dosha.seed="${1:-stubs/server/seed.json}" \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" org.junit.runner.JUnitCore stubhost.Start 2>target/start.log
