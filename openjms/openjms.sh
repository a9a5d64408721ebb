#!/usr/bin/env bash
# Starts and stops the OpenJMS 0.7.6 server at rmi://localhost:1099, and runs the project's tests
# against it. What the server writes (database, log, pid) goes to openjms/data, which git ignores.
#   openjms.sh start | stop | test
set -eu
sHome=$(cd "$(dirname "$0")" && pwd)
sData="$sHome/data"
sConfig="$sHome/config/openjms.xml"

isUp(){
	(exec 3<>/dev/tcp/localhost/1099) 2>/dev/null
}

start(){
	if isUp; then
		echo "OpenJMS is already up at rmi://localhost:1099"
		return 0
	fi
	mkdir -p "$sData"
	mvn -q -B -Dstyle.color=never -f "$sHome/pom.xml" dependency:build-classpath -Dmdep.outputFile="$sData/classpath"
	sClasspath=$(cat "$sData/classpath")
	# the server's tables are made once, on an empty database
	if [ ! -f "$sData/openjms.script" ]; then
		java -Dopenjms.home="$sHome" -cp "$sClasspath" org.exolab.jms.tools.db.DBTool -create -config "$sConfig"
	fi
	nohup java -Dopenjms.home="$sHome" -Djava.security.policy="$sHome/config/openjms.policy" \
		-cp "$sClasspath" org.exolab.jms.server.JmsServer -config "$sConfig" > "$sData/server.log" 2>&1 &
	echo $! > "$sData/server.pid"
	# the JNDI server is the last thing it binds
	for i in $(seq 60); do
		if grep -q "Creating JNDI interface" "$sData/server.log" && isUp; then
			sleep 1
			echo "OpenJMS is up at rmi://localhost:1099"
			return 0
		fi
		kill -0 "$(cat "$sData/server.pid")" 2>/dev/null || break
		sleep 1
	done
	cat "$sData/server.log"
	echo "OpenJMS did not start" >&2
	return 1
}

stop(){
	if [ -f "$sData/server.pid" ]; then
		nPid=$(cat "$sData/server.pid")
		kill "$nPid" 2>/dev/null || true
		for i in $(seq 30); do
			kill -0 "$nPid" 2>/dev/null || break
			sleep 1
		done
		kill -9 "$nPid" 2>/dev/null || true
		rm -f "$sData/server.pid"
		echo "OpenJMS stopped"
	fi
}

case "${1:-}" in
	start) start ;;
	stop) stop ;;
	test)
		# brings the server up for the tests when it is not up, and stops it after
		if ! isUp; then
			start
			trap stop EXIT
		fi
		cd "$sHome/.."
		mvn -B -Dstyle.color=never test -Djava.naming.provider.url=rmi://localhost:1099
		;;
	*) echo "usage: $0 start|stop|test" >&2; exit 2 ;;
esac
