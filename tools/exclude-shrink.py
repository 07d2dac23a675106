#!/usr/bin/env python3
"""Shrinks the pom's exclude list: compiles every file, takes off the list each excluded file that
javac reported no error in, then puts back, round by round, those that still fail with the rest."""
import os, re, subprocess, sys
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
root = os.path.join(base, 'src/main/java') + '/'
env = dict(os.environ, ALL='1')
bad = set(p[len(root):] for p in subprocess.run([os.path.join(base, 'tools/compile-check.sh'), '/tmp/excl-shrink'],
          capture_output=True, text=True, env=env).stdout.split() if p.startswith(root))
pomf = os.path.join(base, 'pom.xml')
p = open(pomf).read()
m = re.search(r'<!-- EXCLUDES-BEGIN[^\n]*\n(.*?)\s*<!-- EXCLUDES-END -->', p, re.S)
lines = m.group(1).splitlines()
keep = []
for line in lines:
    path = re.search(r'<exclude>([^<]+)</exclude>', line)
    if path and not os.path.exists(root + path.group(1).replace('?', '$')):
        continue
    if path and path.group(1).replace('?', '$') not in bad:
        continue
    keep.append(line)
print('excluded before', len(lines), 'after shrink', len(keep), file=sys.stderr)
p = p[:m.start(1)] + ''.join(l + '\n' for l in keep) + p[m.end(1):].lstrip('\n').join(['', '']) if False else p[:m.start(1)] + ''.join(l + '\n' for l in keep) + '            <!-- EXCLUDES-END -->' + p[m.end():]
open(pomf, 'w').write(p)
subprocess.run([sys.executable, os.path.join(base, 'tools/exclude-iterate.py')])
