#!/usr/bin/env python3
"""Tools for the staged build (not part of the build itself).

  python3 src/build/staged.py fixpoint [all]   include every file that compiles: starting from the pom's
                                               exclusion list (or from none with 'all'), build from clean and
                                               leave out each file named in an error, until the build passes
  python3 src/build/staged.py readme           rewrite README.md's list of left-out files from the pom
"""
import os
import re
import subprocess
import sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))
LIST = re.compile(r'<excluded.sources>(.*?)</excluded.sources>', re.S)
SCRAMBLED = re.compile(r'\b(h5|u5|v5|i5|F6|j5|k5|C5|q0|s0|t0|w4|h7|j7|I0|G0|b0|r1|s1|r2|u4|R6|A1|V4|D4|E4|X4|W4|b5|f5)'
                       r'\.[A-Za-z_0-9]+')


def excluded():
    return set(l.strip() for l in LIST.search(open('pom.xml').read()).group(1).split('\n') if l.strip())


def write(files):
    body = '<excluded.sources>\n' + ''.join('      ' + f + '\n' for f in sorted(files)) + '    </excluded.sources>'
    text = LIST.sub(lambda m: body, open('pom.xml').read())
    open('pom.xml', 'w').write(text)


def fixpoint(start_all):
    if start_all:
        write(set())
    for i in range(60):
        subprocess.run(['rm', '-rf', 'target/classes', 'target/kotlin-ic'])
        r = subprocess.run(['mvn', '-o', '-q', 'compile'], capture_output=True, text=True)
        out = r.stdout + r.stderr
        open('target/fixpoint.log', 'w').write(out)
        bad = set(re.findall(r'target/included-src/([\w/$.-]+\.(?:kt|java))', out))
        print('round', i, 'exit', r.returncode, 'failing files', len(bad), flush=True)
        if r.returncode == 0:
            break
        if not bad:
            print(out[-3000:])
            sys.exit(1)
        write(excluded() | bad)
    print('left out', len(excluded()))


def readme():
    groups = {}
    first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
    in_first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java/'],
                                  capture_output=True, text=True).stdout.split())
    for f in sorted(excluded()):
        src = open('src/main/java/' + f, errors='replace').read()
        if 'src/main/java/' + f not in in_first:
            reason = 'added for a gap, waits on a left-out file or resource like the files it serves'
        elif SCRAMBLED.search(src):
            reason = 'uses scrambled library or alias names that are not mended yet (issue 3)'
        else:
            reason = 'needs classes, members or resources that the first commit lacks, or a left-out file (issues 4-18)'
        groups.setdefault(reason, []).append(f)
    sec = ''.join(f'\n### {r} ({len(fs)} files)\n\n' + ''.join(f'- `{f}`\n' for f in fs) for r, fs in groups.items())
    text = open('README.md').read()
    text = re.sub(r'(<!-- left-out -->\n).*?(<!-- /left-out -->)', lambda m: m.group(1) + sec + m.group(2), text, flags=re.S)
    open('README.md', 'w').write(text)


if __name__ == '__main__':
    if sys.argv[1:2] == ['fixpoint']:
        fixpoint(sys.argv[2:3] == ['all'])
    elif sys.argv[1:2] == ['readme']:
        readme()
    else:
        print(__doc__)
