#!/usr/bin/env bash
# Developer tool: compiles, and while the build fails puts every file that has errors back into
# build/left-out.txt, until the build is green (use after taking many files out of the list).
set -uo pipefail
cd "$(dirname "$0")/.."
log=$(mktemp)
for i in $(seq 1 40); do
    mvn -B -o compile > "$log" 2>&1
    if grep -q "BUILD SUCCESS" "$log"; then echo "round $i: build green"; break; fi
    grep -oE "^\[ERROR\] (file://)?/[^ :]*/target/included-src/[^ :]+\.(kt|java)" "$log" \
        | sed -E 's#.*/target/included-src/##' | sort -u > "$log.bad"
    echo "round $i: $(wc -l < "$log.bad") files with errors"
    [ -s "$log.bad" ] || { grep ERROR "$log" | head -20; break; }
    cat "$log.bad" >> build/left-out.txt
done
{ echo "# files under src/main/java kept out of the build (not moved, not changed); the list only shrinks"
  grep -v '^#' build/left-out.txt | sort -u; } > "$log.list" && cp "$log.list" build/left-out.txt
