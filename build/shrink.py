#!/usr/bin/env python3
"""Keeps pom.xml's excludes list (what does not compile yet) as short as the sources allow.

  python3 build/shrink.py              try every excluded file again; write back the list of those that still
                                       fail (a folder whose files all fail stays one pattern, DIR/*)
  python3 build/shrink.py --try P...   compile the build's files with the sources under the paths P (folders or
                                       files, even excluded ones) and print the errors in P; changes nothing
A file of the first commit outside the list that fails is reported, never excluded: the list only shrinks.
New files that fail are work in progress and are listed until they compile.
"""
import os, re, subprocess, sys, collections, tempfile, fcntl, time, shutil

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
SRC = 'src/main/java'
POM = 'pom.xml'
MARK = '<!-- What does not compile yet. This list only shrinks. -->\n'


def sources(root):
    return sorted(os.path.join(dp, f) for dp, _, fn in os.walk(root) for f in fn if f.endswith('.java'))


def excludes():
    s = open(POM).read()
    return re.findall(r'<exclude>(.*)</exclude>', s)


def excluded(path, pats):
    rel = path[len(SRC) + 1:]
    d, f = os.path.split(rel)
    return rel in pats or (d + '/*') in pats


def classpath():
    cp = 'target/classpath.txt'
    if not os.path.exists(cp) or os.path.getmtime(cp) < os.path.getmtime(POM):
        subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + cp,
                        '-Dmdep.includeScope=compile'], check=True, stdout=subprocess.DEVNULL)
    return open(cp).read().strip()


R_DIRS = set()  # the packages that the link gives an R class


def slot():
    """One of three javac runs at a time (several developers share a machine); returns the held lock file."""
    os.makedirs('target', exist_ok=True)
    while True:
        for i in range(3):
            f = open('target/.javac-slot%d' % i, 'w')
            try:
                fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
                return f
            except OSError:
                f.close()
        time.sleep(2)


def javac(files, cp):
    held = slot()
    with tempfile.TemporaryDirectory() as out:
        subprocess.run(['bash', 'build/aapt.sh'], check=True, env=dict(os.environ, AAPT_OUT=out))
        rs = sources(os.path.join(out, 'generated-sources/r'))
        R_DIRS.update(os.path.dirname(os.path.relpath(p, os.path.join(out, 'generated-sources/r'))) for p in rs)
        gen = rs + sources('stubs')
        lst = os.path.join(out, 'files')
        open(lst, 'w').write('\n'.join(files + gen))
        r = subprocess.run(['javac', '-J-Xmx4g', '-d', os.path.join(out, 'c'), '-cp', cp, '-sourcepath',
                            os.path.join(out, 'none'), '-Xmaxerrs', '1000000', '-nowarn', '-proc:none',
                            '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8', '--release', '17', '@' + lst],
                           capture_output=True, text=True)
    held.close()
    errs = collections.defaultdict(list)
    for m in re.finditer(r'^(\S+\.java):(\d+): error: (.*(?:\n(?!\S+\.java:\d+: error)(?!\d+ errors?$).*)*)', r.stderr, re.M):
        errs[os.path.relpath(m.group(1))].append(m.group(2) + ': ' + m.group(3))
    return r.returncode, errs, r.stderr


def write(pats):
    s = open(POM).read()
    body = ''.join('            <exclude>%s</exclude>\n' % p for p in pats)
    s = re.sub(re.escape(MARK) + r'(\s*<exclude>.*</exclude>\n)*', lambda m: MARK + body, s)
    open(POM, 'w').write(s)


def main(args):
    if args and args[0] != '--try':
        sys.exit(__doc__)
    pats = set(excludes())
    allf = sources(SRC)
    cp = classpath()
    inc = [p for p in allf if not excluded(p, pats)]
    if args[:1] == ['--try']:
        want = [os.path.normpath(a) for a in args[1:]]
        extra = [p for a in want for p in (sources(a) if os.path.isdir(a) else [a])]
        rc, errs, _ = javac(sorted(set(inc + extra)), cp)
        for f in sorted(errs):
            if any(f == w or f.startswith(w + '/') for w in want):
                for e in errs[f]:
                    print('%s:%s' % (f, e))
        mine = sum(len(v) for f, v in errs.items() if any(f == w or f.startswith(w + '/') for w in want))
        print('%d errors in the given paths, %d elsewhere' % (mine, sum(map(len, errs.values())) - mine))
        return 1 if mine else 0
    first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', subprocess.run(
        ['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[0]],
        capture_output=True, text=True).stdout.split())
    cand = list(allf)
    while True:
        rc, errs, err = javac(cand, cp)
        broken = [f for f in errs if f in inc and f in first]
        if broken:
            for f in broken:
                print(f, errs[f][:3])
            sys.exit('files outside the excludes list fail: mend them first')
        if rc == 0:
            break
        if not errs:
            sys.exit(err[-3000:])
        cand = [p for p in cand if p not in errs]
        print('still failing: %d files; trying %d' % (len(errs), len(cand)), flush=True)
    out = [p for p in allf if p not in set(cand)]
    byd = collections.defaultdict(list)
    for p in allf:
        byd[os.path.dirname(p)].append(p)
    res = set()
    for p in out:
        d = os.path.dirname(p)
        rel = d[len(SRC) + 1:]
        if all(q in out for q in byd[d]) and rel not in R_DIRS and not os.path.isdir('stubs/' + rel):
            res.add(rel + '/*')
        else:
            res.add(p[len(SRC) + 1:])
    write(sorted(res))
    print('excludes: %d entries (%d files out, %d in)' % (len(res), len(out), len(cand)))


if __name__ == '__main__':
    main(sys.argv[1:])
