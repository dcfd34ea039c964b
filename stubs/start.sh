#!/usr/bin/env bash
# The start command (README): the MQTT broker, the backend stand-in, then the host class that launches the app.
# Usage: bash stubs/start.sh [seconds the app runs before the screenshot, default 4]
set -euo pipefail
cd "$(dirname "$0")/.."
seconds=${1:-4}
port=8090
(exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null || mosquitto -d -p 1883
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test
java -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" stubserver.BackendServer \
  --port $port --data stubs/server/data.json --mqtt tcp://127.0.0.1:1883 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for i in $(seq 50); do (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 0.2; done
mvn -B -q exec:exec -Dstart.args="-Dstart.seconds=$seconds -Dbackend.url=http://127.0.0.1:$port"
