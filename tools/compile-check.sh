#!/bin/bash
# Compiles every main source file that the pom does not exclude, with the pom's class path,
# into a private folder, and prints the files javac reports errors in (for the exclude list).
# Usage: tools/compile-check.sh [OUTDIR]   (run `mvn generate-sources` once before)
BASE="$(cd "$(dirname "$0")/.." && pwd)"
OUT="${1:-$(mktemp -d)}"
cd "$BASE"
python3 - "$BASE" > "$OUT.files" <<'PY'
import re, sys, os, fnmatch
base = sys.argv[1]
pom = open(os.path.join(base, 'pom.xml')).read()
ex = re.findall(r'<exclude>([^<]+)</exclude>', pom)
if os.environ.get('ALL'):
    ex = ex[:2]
def excluded(rel):
    for p in ex:
        pat = re.escape(p).replace(r'\*\*', '\0').replace(r'\*', '[^/]*').replace('\0', '.*').replace(r'\?', '.')
        if re.fullmatch(pat, rel): return True
    return False
root = os.path.join(base, 'src/main/java')
for d, _, fs in os.walk(root):
    for f in fs:
        if f.endswith('.java'):
            rel = os.path.relpath(os.path.join(d, f), root)
            if not excluded(rel): print(os.path.join(d, f))
for d, _, fs in [w for r in ("target/generated-sources/r", "stubs/java") for w in os.walk(os.path.join(base, r))]:
    for f in fs:
        if f.endswith('.java'): print(os.path.join(d, f))
PY
mkdir -p "$OUT"
javac -d "$OUT" -cp "target/aar-classes:$(cat target/cp.txt)" -proc:none -source 8 -target 8 -nowarn \
  -encoding UTF-8 -Xmaxerrs 100000 -sourcepath target/empty @"$OUT.files" > "$OUT.log" 2>&1
echo "javac rc=$? log=$OUT.log" >&2
grep -oP "^/[^:]+\.java(?=:[0-9]+: error)" "$OUT.log" | sort -u
