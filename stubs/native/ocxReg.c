/* Stand-in for the native library ocxReg.dll: with no COM registry here, a registered file is a line
   of the registry file, $OCX_REGISTRY or else ocxreg.txt. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT void JNICALL Java_ssOiOcxRegActionsw32_RegisterOCX(JNIEnv *env, jclass cls, jstring ocxfile, jstring workingDir, jstring flag)
{
	const char *ocx = (*env)->GetStringUTFChars(env, ocxfile, NULL);
	const char *dir = (*env)->GetStringUTFChars(env, workingDir, NULL);
	const char *reg = getenv("OCX_REGISTRY");
	char path[4096], line[4200];
	char *kept = NULL;
	size_t size = 0;
	FILE *f;
	if (ocx[0] != '/' && dir[0] != '\0')
		snprintf(path, sizeof path, "%s/%s", dir, ocx);
	else
		snprintf(path, sizeof path, "%s", ocx);
	(*env)->ReleaseStringUTFChars(env, ocxfile, ocx);
	(*env)->ReleaseStringUTFChars(env, workingDir, dir);
	if ((f = fopen(path, "r")) == NULL)
	{
		snprintf(line, sizeof line, "Cannot read %s", path);
		(*env)->ThrowNew(env, (*env)->FindClass(env, "oracle/sysman/oii/oiil/OiilNativeException"), line);
		return;
	}
	fclose(f);
	if (reg == NULL)
		reg = "ocxreg.txt";
	/* keep every other line, then add this file's line once when registering */
	FILE *out = open_memstream(&kept, &size);
	if ((f = fopen(reg, "r")) != NULL)
	{
		while (fgets(line, sizeof line, f) != NULL)
		{
			line[strcspn(line, "\n")] = '\0';
			if (strcmp(line, path) != 0)
				fprintf(out, "%s\n", line);
		}
		fclose(f);
	}
	const char *mode = (*env)->GetStringUTFChars(env, flag, NULL);
	if (strcmp(mode, "true") == 0)
		fprintf(out, "%s\n", path);
	(*env)->ReleaseStringUTFChars(env, flag, mode);
	fclose(out);
	if ((f = fopen(reg, "w")) != NULL)
	{
		fputs(kept, f);
		fclose(f);
	}
	free(kept);
}
