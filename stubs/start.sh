#!/usr/bin/env bash
# The README's start: brings up the local stats/FCM/update-check server (stubs/stubs/LocalServer.java)
# and runs the start example (StartApp) with the three URL settings pointed at it. Extra arguments go to
# Maven, e.g. -Dstubs.data=my-data.json (the stand-ins' input) or -Dstart.seconds=8.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${STUBS_PORT:-8089}"
mvn -q -B compile
# The server reads the same stubs.data file (its "http" section) with Gson.
mvn -q -B dependency:build-classpath -Dmdep.includeArtifactIds=gson -Dmdep.outputFile=target/gson.classpath
DATA=()
for arg in "$@"; do case "$arg" in -Dstubs.data=*) DATA+=("$arg") ;; esac; done
java ${DATA[@]+"${DATA[@]}"} -cp "target/classes:$(cat target/gson.classpath)" stubs.LocalServer "$PORT" &
SERVER=$!
trap 'kill "$SERVER" 2>/dev/null || true' EXIT
for _ in $(seq 50); do (echo > "/dev/tcp/127.0.0.1/$PORT") 2>/dev/null && break; sleep 0.1; done
mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstats.baseUrl="http://127.0.0.1:$PORT/myAndroid/" -Dfcm.baseUrl="http://127.0.0.1:$PORT/fcm/" \
  -DupdateCheck.url="http://127.0.0.1:$PORT/dialogVisisblity.txt" "$@"
