#!/usr/bin/env python3
"""Recomputes each part's list of files that do not compile yet and writes it into the part's pom.

usage: python3 .ci/excludes.py [PART ...]   (from the project root; default: every part, in build order)
Compiles a part's files with javac as Maven does; drops every file that has an error and compiles
again, until what is left compiles. The files dropped go between the excludes:begin and excludes:end
markers of the part's pom; entries above excludes:begin (copies built elsewhere) stay as they are.
The tests (src/test/java) go the same way between testexcludes:begin and testexcludes:end
(entries above testexcludes:begin: tests that compile but cannot pass yet).
Each part is then installed with Maven, for the parts that build on it.
"""
import fnmatch, os, re, subprocess, sys

ORDER = ['stubs', '002_com', '001_weblogic', '003_COM', '004_rdbms', '005_beans', '006_beans']
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
ACL = os.path.join(ROOT, 'stubs/target/stubs-1.0-acl.jar')
EXTRA = {'002_com': ['stubs/src/main/java']}  # source roots a part's pom adds (build-helper add-source)

def classpath(part):
    out = os.path.join(ROOT, part, 'target/cp.txt')
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + out],
                   cwd=os.path.join(ROOT, part), check=True)
    cp = open(out).read().strip()
    # sibling parts: their classes folders, not their jars
    return re.sub(r'[^:]*/appserver/([\w]+)/1\.0/[^:]*?\.jar',
                  lambda m: os.path.join(ROOT, m.group(1), 'target/classes'), cp)

def install(part):
    subprocess.run(['mvn', '-B', '-q', 'install', '-DskipTests', '-pl', part], cwd=ROOT, check=True)

def fixpoint(part, roots, manual, includes, out, cp, label):
    """Compiles the files under roots until all that is left compiles; returns (kept, dropped)."""
    files = sorted({os.path.relpath(os.path.join(d, f), r) for r in roots for d, _, fs in os.walk(r) for f in fs
                    if f.endswith('.java')})
    files = [f for f in files if not any(fnmatch.fnmatch(f, m) for m in manual)
             and (not includes or any(fnmatch.fnmatch(f, i) for i in includes))]
    where = {f: next(os.path.join(r, f) for r in roots if os.path.exists(os.path.join(r, f))) for f in files}
    back = {v: k for k, v in where.items()}
    dropped = []
    while True:
        subprocess.run(['rm', '-rf', out]); os.makedirs(out)
        if not files:
            return files, dropped
        args = os.path.join(ROOT, part, 'target/javac.args')
        with open(args, 'w') as f:
            f.write('\n'.join(where[x] for x in files))
        cmd = ['javac', '-J-Xmx6g', '-J-Xss8m', '-d', out, '-cp', cp + ':' + out, '-sourcepath', '/nonexistent',
               '-encoding', 'UTF-8', '-source', '17', '-target', '17', '-nowarn', '-Xlint:none', '-proc:none',
               '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-g']
        if part != 'stubs':
            cmd += ['--patch-module', 'java.base=' + ACL, '--add-exports', 'java.base/java.security.acl=ALL-UNNAMED']
        r = subprocess.run(cmd + ['@' + args], capture_output=True, text=True, encoding='latin-1')
        log = r.stdout + r.stderr
        open(os.path.join(ROOT, part, f'target/javac-{label}.log'), 'a' if dropped else 'w').write(log)
        bad = {back.get(m) for m in re.findall(r'^(/\S+\.java):\d+: error:', log, re.M)}
        bad &= set(files)  # (an error in a file outside the list is not one of ours)
        if r.returncode == 0 and not bad:
            return files, dropped
        if not bad:
            sys.exit(log[-3000:])
        dropped += sorted(bad)
        files = [f for f in files if f not in bad]
        print(f'{part} {label}: dropped {len(bad)}, {len(files)} left', flush=True)

def write_list(text, marker, dropped):
    head, rest = text.split(f'<!-- {marker}:begin -->')
    _, tail = rest.split(f'<!-- {marker}:end -->')
    tag = 'exclude' if marker == 'excludes' else 'testExclude'
    body = ''.join(f'\n            <{tag}>{f}</{tag}>' for f in sorted(dropped))
    return head + f'<!-- {marker}:begin -->' + body + f'\n            <!-- {marker}:end -->' + tail

def main():
    subprocess.run(['mvn', '-B', '-q', '-N', 'install'], cwd=ROOT, check=True)
    for part in sys.argv[1:] or ORDER:
        pom = os.path.join(ROOT, part, 'pom.xml')
        text = open(pom).read()
        head = text.split('<!-- excludes:begin -->')[0]
        manual = set(re.findall(r'<exclude>([^<]+)</exclude>', head))
        includes = re.findall(r'<include>([^<]+)</include>', head)
        roots = [os.path.join(ROOT, part, 'src/main/java')] + [os.path.join(ROOT, r) for r in EXTRA.get(part, ())]
        cp = classpath(part)
        out = os.path.join(ROOT, part, 'target/classes')
        kept, dropped = fixpoint(part, roots, manual, includes, out, cp, 'main')
        text = write_list(text, 'excludes', dropped)
        print(f'{part}: {len(kept)} compile, {len(dropped)} left out', flush=True)
        tests = os.path.join(ROOT, part, 'src/test/java')
        if '<!-- testexcludes:begin -->' in text:
            tmanual = set(re.findall(r'<testExclude>([^<]+)</testExclude>', text.split('<!-- testexcludes:begin -->')[0]))
            kept, dropped = fixpoint(part, [tests], tmanual, [], os.path.join(ROOT, part, 'target/test-classes'),
                                     cp + ':' + out, 'test')
            text = write_list(text, 'testexcludes', dropped)
            print(f'{part} tests: {len(kept)} compile, {len(dropped)} left out', flush=True)
        open(pom, 'w').write(text)
        install(part)

main()
