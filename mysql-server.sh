#!/usr/bin/env bash
# Stand-in for the MySQL server the program connects to: Debian's MariaDB on localhost:3306.
# Run as root; safe to run again.
set -eu
PASSWORD='YOUR_DB_PASSWORD'   # the password written in MySQLAccess

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi

# The given SQL names tables both as DEPENDENT and dependent, STATION and station:
# lower_case_table_names=1 (MySQL's default on Windows and macOS) makes both resolve.
if mariadb-admin ping >/dev/null 2>&1 &&
   [ "$(mariadb -N -e 'select @@lower_case_table_names')" != 1 ]; then
  mariadb-admin shutdown
  while pgrep -x mariadbd >/dev/null; do sleep 1; done
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld
  chown mysql:mysql /run/mysqld
  start-stop-daemon --start --oknodo --background --exec /usr/sbin/mariadbd -- \
    --user=mysql --lower-case-table-names=1 --bind-address=127.0.0.1 --port=3306
  for _ in $(seq 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
  mariadb-admin ping >/dev/null
fi

# root keeps socket login (used above) and gets the program's password over TCP.
mariadb -e "ALTER USER root@localhost IDENTIFIED VIA unix_socket OR mysql_native_password USING PASSWORD('$PASSWORD')"

# MySQL's default sql_mode (MariaDB's lacks ONLY_FULL_GROUP_BY and the zero-date checks).
mariadb -e "SET GLOBAL sql_mode='ONLY_FULL_GROUP_BY,STRICT_TRANS_TABLES,NO_ZERO_IN_DATE,NO_ZERO_DATE,ERROR_FOR_DIVISION_BY_ZERO,NO_ENGINE_SUBSTITUTION'"
