#!/usr/bin/env bash
# Usage: run.sh start|stop|with CMD... (with: start, run CMD, stop, exit with its status) — local stand-in servers on 127.0.0.1:80/443 (see StubServer.java).
set -euo pipefail
cd "$(dirname "$0")/../.."
T=target/stubs PID=target/stubs/server.pid
alive() { [ -f "$PID" ] && kill -0 "$(cat "$PID")" 2>/dev/null; }
case "${1:-}" in
start)
  alive && { echo "already running (pid $(cat $PID))"; exit 0; }
  up() { (exec 3<>/dev/tcp/127.0.0.1/80 && exec 4<>/dev/tcp/127.0.0.1/443) 2>/dev/null; }
  up && { echo "ports 80/443 already taken by something else" >&2; exit 1; }
  mkdir -p $T
  if [ ! -f $T/server.jks ]; then
    rm -f $T/truststore.jks
    keytool -genkeypair -keystore $T/server.jks -storepass changeit -keypass changeit -alias stub \
      -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub \
      -ext SAN=dns:api.modapp.example,dns:cdn.example,dns:cdn.modapp.example,dns:ip-api.com
  fi
  keytool -exportcert -rfc -keystore $T/server.jks -storepass changeit -alias stub -file $T/server.pem
  [ -f $T/truststore.jks ] || keytool -importcert -noprompt -keystore $T/truststore.jks \
    -storepass changeit -alias stub -file $T/server.pem
  nohup java stubs/server/StubServer.java $T/server.jks changeit >$T/server.log 2>&1 &
  echo $! >"$PID"
  for _ in $(seq 60); do
    up && { echo "stub server up (pid $(cat $PID))"; exit 0; }
    alive || break; sleep 0.5
  done
  alive && kill "$(cat $PID)"; rm -f "$PID"
  echo "stub server FAILED to start; see $T/server.log:" >&2; cat $T/server.log >&2; exit 1 ;;
stop)
  if alive; then kill "$(cat $PID)"; for _ in $(seq 50); do alive || break; sleep 0.2; done; echo stopped; fi
  rm -f "$PID" ;;
with)
  shift; "$0" start; set +e; "$@"; rc=$?; "$0" stop; exit $rc ;;
*) echo "usage: $0 start|stop|with CMD..." >&2; exit 2 ;;
esac
