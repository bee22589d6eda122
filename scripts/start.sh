#!/bin/bash
# The start command: runs the backend replacement on this machine, then launches the app in
# Robolectric from its launcher activity and prints the screen it reaches and what it shows.
cd "$(dirname "$0")/.."
python3 stubs/backend.py &
STUB=$!
trap 'kill $STUB' EXIT
sleep 1
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@" | grep -E '^\[app\]|Tests run:|BUILD|ERROR'
