#!/bin/sh -e
mvn -q compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=no.nav.security.mock.oauth2.StandaloneMockOAuth2ServerKt &
trap "kill $!" EXIT
curl -s --retry 9 --retry-connrefused localhost:8080/g/jwks >/dev/null
mvn -q exec:java -Dexec.mainClass=Apigee < stubs/creds.json | grep briroRix=eyJ
mvn -q exec:java -Dexec.mainClass=Apigee </dev/null | grep -A2 "Payload is null" | grep JAVA_ERROR=.brirorix
