#!/usr/bin/env python3
"""Adds to the pom's exclude list (between EXCLUDES-BEGIN and EXCLUDES-END) every main source file
that does not compile, repeating until the rest compiles. Used once to seed the list."""
import os, re, subprocess, sys
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
root = os.path.join(base, 'src/main/java') + '/'
for i in range(40):
    out = subprocess.run([os.path.join(base, 'tools/compile-check.sh'), '/tmp/excl-iter'], capture_output=True, text=True).stdout.split()
    bad = sorted(p[len(root):] for p in out if p.startswith(root))
    print('round', i, len(bad), 'files with errors', file=sys.stderr)
    if not bad: break
    pom = open(os.path.join(base, 'pom.xml')).read()
    add = ''.join('            <exclude>%s</exclude>\n' % b.replace('$', '?') for b in bad)
    pom = pom.replace('            <!-- EXCLUDES-END -->', add + '            <!-- EXCLUDES-END -->')
    open(os.path.join(base, 'pom.xml'), 'w').write(pom)
