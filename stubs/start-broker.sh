#!/usr/bin/env bash
# Stand-in for the Magentix2 platform's broker: Debian's rabbitmq-server on localhost.
# Installs it when missing, starts it detached when it is not running, and returns once it
# accepts connections on port 5672. Safe to run twice.
set -e
if ! command -v rabbitmq-server >/dev/null 2>&1; then
	export DEBIAN_FRONTEND=noninteractive
	SUDO=$([ "$(id -u)" = 0 ] || echo sudo)
	$SUDO apt-get update -qq
	$SUDO apt-get install -y -qq rabbitmq-server >/dev/null
fi
if ! rabbitmqctl -q status >/dev/null 2>&1; then
	rabbitmq-server -detached
fi
for i in $(seq 1 60); do
	if rabbitmqctl -q await_startup >/dev/null 2>&1 && (echo >/dev/tcp/127.0.0.1/5672) 2>/dev/null; then
		exit 0
	fi
	sleep 2
done
echo "rabbitmq-server did not start" >&2
exit 1
