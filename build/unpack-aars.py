#!/usr/bin/env python3
"""Run by Maven (generate-sources) from the project root, after copy-dependencies filled
target/aar/{main,test}: unzips each AAR's classes.jar and libs/*.jar into target/classes
(test-only AARs into target/test-classes), packages src/main/res and the AARs' res with aapt
into target/resources.ap_ and writes the libraries' R.java to target/generated-sources/r.
The R classes of the app and of coil.base are hand-kept in src/main/java."""
import glob, os, re, shutil, subprocess, zipfile

T, KEPT = "target", {"com.renvenia.ekagratagkquiz", "coil.base"}
GEN, X = T + "/generated-sources/r", T + "/aar/x"
res, pkgs = [], []
for scope, dest in (("main", T + "/classes"), ("test", T + "/test-classes")):
    for aar in sorted(glob.glob(f"{T}/aar/{scope}/*.aar")):
        name = os.path.basename(aar)
        if scope == "test" and os.path.exists(f"{T}/aar/main/{name}"):
            continue
        d = f"{X}/{name[:-4]}"
        zipfile.ZipFile(aar).extractall(d)
        for jar in glob.glob(d + "/classes.jar") + glob.glob(d + "/libs/*.jar"):
            with zipfile.ZipFile(jar) as z:
                z.extractall(dest, [n for n in z.namelist() if not n.endswith("module-info.class")])
        if not glob.glob(d + "/res/*/*"):
            continue
        res += ["-S", d + "/res"]
        for f in glob.glob(d + "/res/values*/*.xml"):  # aapt 10 fixes
            s = open(f, encoding="utf-8").read()
            t = re.sub(r"<id (name=\"[^\"]*\")\s*/>", r'<item type="id" \1/>', s)
            t = "".join(l for l in t.splitlines(True) if "android:lStar" not in l)
            if t != s:
                open(f, "w", encoding="utf-8").write(t)
        pkg = re.search(r'package="([^"]+)"', open(d + "/AndroidManifest.xml").read()).group(1)
        if os.path.exists(d + "/R.txt") and os.path.getsize(d + "/R.txt") and pkg not in KEPT:
            pkgs.append(pkg)
# API 31 attributes unknown to framework-res 29 are dropped from aapt's copy of the manifest
m = open("src/main/AndroidManifest.xml").read()
open(T + "/AndroidManifest.xml", "w").write(re.sub(r'\s+android:dataExtractionRules="[^"]*"', "", m))
shutil.rmtree(GEN, ignore_errors=True)
os.makedirs(GEN)
subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", T + "/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-S", "src/main/res", *res, "--extra-packages", ":".join(sorted(set(pkgs))),
                "-J", GEN, "-F", T + "/resources.ap_"], check=True)
for p in KEPT:
    shutil.rmtree(GEN + "/" + p.replace(".", "/"), True)
