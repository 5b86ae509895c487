/*
 * Holds one document category as a JSON text constant: a category header followed by nineteen
 * document definitions. Each definition carries behaviour flags, a list of form fields and the
 * lists of documents it depends on. No code here parses or checks the text, so it only takes
 * effect once other code reads the constant. Entries link to one another by documentIdentifier
 * strings. The share-code entry lists the eight eVisa entries in requiredDocuments, one eVisa
 * entry lists PVN, and the student eVisa lists the two evidence entries. The passport entry names
 * PASSPORT_ENDORSEMENT for five nationality groups, an identifier that no entry in this list
 * defines.
 */
package com.torsarel.rtw.resources.v2

/**
 * The value is a Kotlin raw string, so backslashes stay as written and no escapes are processed. A
 * dollar sign followed by a name or a brace would still be read as a string template, so any JSON
 * added here must avoid one. Renaming a documentIdentifier means updating every requiredDocuments
 * entry that names it. The month limits are signed numbers: date-of-birth fields run from -1200
 * (100 years) to -192 (16 years), most expiry fields run from 0 to 1200, and the term-dates field
 * starts at -24 (two years). Keys differ between entries: mrtdType appears on only some, and
 * allowedNames appears only on PVN.
 */
val idvt = """{
  "categoryName": "IDVT",
  "categoryIdentifier": "IDVT",
  "categoryDescription": "Documents that prove a candidate's IDVT status.",
  "timeLimitedPermitTypes": [],
  "documents": [
    {
      "documentIdentifier": "ONLINE_SHARE_CODE",
      "categoryIdentifier": "IDVT",
      "documentName": "Online Right to Work Share Code",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "photoBehaviour": "SKIPS_PHOTOS",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "requiredDocuments": [
        "EVISA_UNVERIFIED_CERTIFICATE_OF_APPLICATION",
        "EVISA_CERTIFICATE_OF_APPLICATION",
        "EVISA_EU_EXIT_SEPARATION",
        "EVISA_STUDENT_VISA",
        "EVISA_REGULAR",
        "EVISA_CERTIFICATE_OF_SPONSORSHIP",
        "EVISA_VOLUNTEER",
        "EVISA_UNKNOWN"
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "photoInstructions": [],
      "fields": [
        {
          "fieldType": "STRING",
          "placeholderText": "Enter 9 digit code",
          "fieldTitle": "Share Code",
          "documentProperty": "DOCUMENT_NUMBER",
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "NATIONALITY",
          "placeholderText": "Select nationality",
          "fieldTitle": "Nationality",
          "documentProperty": "NATIONALITY",
          "availableGroups": [
            "UK",
            "EEA",
            "SWITZERLAND",
            "CHANNEL_ISLANDS",
            "ISLE_OF_MAN",
            "REPUBLIC_OF_IRELAND",
            "OTHER"
          ],
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Date of birth on document",
          "fieldTitle": "Date of Birth",
          "documentProperty": "DATE_OF_BIRTH",
          "requirementType": "OPTIONAL",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": -192,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": false
    },
    {
      "documentIdentifier": "EVISA_UNVERIFIED_CERTIFICATE_OF_APPLICATION",
      "categoryIdentifier": "IDVT",
      "documentName": "Certificate of Application eVisa (PVN Required)",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "photoBehaviour": "SKIPS_PHOTOS",
      "allowedCheckStatus": "SUBMITTED",
      "requiredDocuments": [
        "PVN"
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "photoInstructions": [],
      "fields": [
        {
          "fieldType": "DATE",
          "placeholderText": "Expiration date",
          "fieldTitle": "Expiration Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "OPTIONAL",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "HIDDEN"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": true
    },
    {
      "documentIdentifier": "EVISA_CERTIFICATE_OF_APPLICATION",
      "categoryIdentifier": "IDVT",
      "documentName": "Certificate of Application eVisa",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "photoBehaviour": "SKIPS_PHOTOS",
      "allowedCheckStatus": "SUBMITTED",
      "requiredDocuments": [],
      "flagBehaviour": "DOES_NOT_FLAG",
      "photoInstructions": [],
      "fields": [
        {
          "fieldType": "DATE",
          "placeholderText": "Expiration date",
          "fieldTitle": "Expiration Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "OPTIONAL",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "HIDDEN"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": true
    },
    {
      "documentIdentifier": "EVISA_EU_EXIT_SEPARATION",
      "categoryIdentifier": "IDVT",
      "documentName": "EU Exit Separation eVisa",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "photoBehaviour": "SKIPS_PHOTOS",
      "allowedCheckStatus": "SUBMITTED",
      "requiredDocuments": [],
      "flagBehaviour": "DOES_NOT_FLAG",
      "photoInstructions": [],
      "fields": [
        {
          "fieldType": "DATE",
          "placeholderText": "Expiration date",
          "fieldTitle": "Expiration Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "OPTIONAL",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "HIDDEN"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": true
    },
    {
      "documentIdentifier": "EVISA_STUDENT_VISA",
      "categoryIdentifier": "IDVT",
      "documentName": "Student eVisa",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "photoBehaviour": "SKIPS_PHOTOS",
      "allowedCheckStatus": "SUBMITTED",
      "requiredDocuments": [
        "EVIDENCE_OF_TERM_DATES",
        "EVIDENCE_WORK_IS_PART_OF_COURSE"
      ],
      "flagBehaviour": "DOES_NOT_FLAG",
      "photoInstructions": [],
      "fields": [
        {
          "fieldType": "DATE",
          "placeholderText": "Expiration date",
          "fieldTitle": "Expiration Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "OPTIONAL",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "HIDDEN"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": true
    },
    {
      "documentIdentifier": "EVISA_REGULAR",
      "categoryIdentifier": "IDVT",
      "documentName": "Regular eVisa",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "photoBehaviour": "SKIPS_PHOTOS",
      "allowedCheckStatus": "SUBMITTED",
      "requiredDocuments": [],
      "flagBehaviour": "DOES_NOT_FLAG",
      "photoInstructions": [],
      "fields": [
        {
          "fieldType": "DATE",
          "placeholderText": "Expiration date",
          "fieldTitle": "Expiration Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "OPTIONAL",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "HIDDEN"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": true
    },
    {
      "documentIdentifier": "EVISA_CERTIFICATE_OF_SPONSORSHIP",
      "categoryIdentifier": "IDVT",
      "documentName": "Certificate of Sponsorship eVisa",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "photoBehaviour": "SKIPS_PHOTOS",
      "allowedCheckStatus": "SUBMITTED",
      "requiredDocuments": [],
      "flagBehaviour": "DOES_NOT_FLAG",
      "photoInstructions": [],
      "fields": [
        {
          "fieldType": "DATE",
          "placeholderText": "Expiration date",
          "fieldTitle": "Expiration Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "OPTIONAL",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "HIDDEN"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": true
    },
    {
      "documentIdentifier": "EVISA_VOLUNTEER",
      "categoryIdentifier": "IDVT",
      "documentName": "Volunteer Work eVisa",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "photoBehaviour": "SKIPS_PHOTOS",
      "allowedCheckStatus": "SUBMITTED",
      "requiredDocuments": [],
      "flagBehaviour": "DOES_NOT_FLAG",
      "photoInstructions": [],
      "fields": [
        {
          "fieldType": "DATE",
          "placeholderText": "Expiration date",
          "fieldTitle": "Expiration Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "OPTIONAL",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "HIDDEN"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": true
    },
    {
      "documentIdentifier": "EVISA_UNKNOWN",
      "categoryIdentifier": "IDVT",
      "documentName": "Unknown eVisa",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "photoBehaviour": "SKIPS_PHOTOS",
      "allowedCheckStatus": "SUBMITTED",
      "requiredDocuments": [],
      "flagBehaviour": "DOES_NOT_FLAG",
      "photoInstructions": [],
      "fields": [
        {
          "fieldType": "DATE",
          "placeholderText": "Expiration date",
          "fieldTitle": "Expiration Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "OPTIONAL",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "HIDDEN"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": true
    },
    {
      "documentIdentifier": "PASSPORT",
      "categoryIdentifier": "IDVT",
      "documentName": "Passport",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the passport's details page (photo page)."
      ],
      "fields": [
        {
          "fieldType": "STRING",
          "placeholderText": "Enter passport number",
          "fieldTitle": "Passport Number",
          "documentProperty": "DOCUMENT_NUMBER",
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "NATIONALITY",
          "placeholderText": "Select nationality",
          "fieldTitle": "Nationality",
          "documentProperty": "NATIONALITY",
          "availableGroups": [
            "UK",
            "REPUBLIC_OF_IRELAND"
          ],
          "requirementType": "MANDATORY",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Date of birth on document",
          "fieldTitle": "Date of Birth",
          "documentProperty": "DATE_OF_BIRTH",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": -192,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Enter Expiry Date",
          "fieldTitle": "Expiry Date",
          "documentProperty": "EXPIRY_DATE",
          "requirementType": "MANDATORY",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "residencyRequirements": [
        {
          "nationalityGroup": "OTHER",
          "requiresDocuments": [
            "PASSPORT_ENDORSEMENT"
          ]
        },
        {
          "nationalityGroup": "EEA",
          "requiresDocuments": [
            "PASSPORT_ENDORSEMENT"
          ]
        },
        {
          "nationalityGroup": "SWITZERLAND",
          "requiresDocuments": [
            "PASSPORT_ENDORSEMENT"
          ]
        },
        {
          "nationalityGroup": "CHANNEL_ISLANDS",
          "requiresDocuments": [
            "PASSPORT_ENDORSEMENT"
          ]
        },
        {
          "nationalityGroup": "ISLE_OF_MAN",
          "requiresDocuments": [
            "PASSPORT_ENDORSEMENT"
          ]
        }
      ],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": "TD3",
      "containsFace": true
    },
    {
      "documentIdentifier": "IRISH_PASSPORT_CARD",
      "categoryIdentifier": "IDVT",
      "documentName": "Irish Passport Card",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the front of the document.",
        "Take a photo of the back of the document."
      ],
      "fields": [
        {
          "fieldType": "STRING",
          "placeholderText": "Enter card number",
          "fieldTitle": "Card Number",
          "documentProperty": "DOCUMENT_NUMBER",
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "NATIONALITY",
          "placeholderText": "Select nationality",
          "fieldTitle": "Nationality",
          "documentProperty": "NATIONALITY",
          "availableGroups": [
            "REPUBLIC_OF_IRELAND"
          ],
          "requirementType": "MANDATORY",
          "editableType": "NOT_EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Date of birth on document",
          "fieldTitle": "Date of Birth",
          "documentProperty": "DATE_OF_BIRTH",
          "inferiorTimeLimitMonths": -1200,
          "superiorTimeLimitMonths": -192,
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Enter Expiry Date",
          "fieldTitle": "Expiry Date",
          "documentProperty": "EXPIRY_DATE",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": "TD1",
      "containsFace": true
    },
    {
      "documentIdentifier": "BIRTH_CERTIFICATE",
      "categoryIdentifier": "IDVT",
      "documentName": "Birth or Adoption Certificate",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the front of the document.",
        "Take a photo of the back of the document."
      ],
      "fields": [],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": null,
      "containsFace": false
    },
    {
      "documentIdentifier": "EXPIRED_PASSPORT",
      "categoryIdentifier": "IDVT",
      "documentName": "Expired Passport",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the passport's details page (photo page)."
      ],
      "fields": [],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": null,
      "containsFace": true
    },
    {
      "documentIdentifier": "CERTIFICATE_OF_REGISTRATION",
      "categoryIdentifier": "IDVT",
      "documentName": "Certificate of Registration or Naturalisation",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the front of the document.",
        "Take a photo of the back of the document."
      ],
      "fields": [],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": null,
      "containsFace": false
    },
    {
      "documentIdentifier": "PASSPORT_WITH_VISA_ENDORSEMENT",
      "categoryIdentifier": "IDVT",
      "documentName": "Passport with visa endorsement",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the front of the document.",
        "Take a photo of the back of the document."
      ],
      "fields": [],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": null,
      "containsFace": true
    },
    {
      "documentIdentifier": "UK_HOME_OFFICE_DOCUMENT",
      "categoryIdentifier": "IDVT",
      "documentName": "UK Home Office document",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "BASE_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "DOES_NOT_FLAG",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of the front of the document.",
        "Take a photo of the back of the document."
      ],
      "fields": [],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "mrtdType": null,
      "containsFace": false
    },
    {
      "documentIdentifier": "EVIDENCE_OF_TERM_DATES",
      "categoryIdentifier": "IDVT",
      "documentName": "Evidence of term dates and/or vacation dates",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "requiredDocuments": [],
      "flagBehaviour": "FLAGS_DOCUMENT",
      "photoInstructions": [
        "Take a photo of any relevant pages of the document"
      ],
      "fields": [
        {
          "fieldType": "DATE",
          "placeholderText": "End of Period Date",
          "fieldTitle": "End of Period Date",
          "documentProperty": "EXPIRY_DATE",
          "inferiorTimeLimitMonths": -24,
          "superiorTimeLimitMonths": 1200,
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": false
    },
    {
      "documentIdentifier": "EVIDENCE_WORK_IS_PART_OF_COURSE",
      "categoryIdentifier": "IDVT",
      "documentName": "Evidence of work being an Integral part of course",
      "expirationBehaviour": "DOES_NOT_EXPIRE",
      "deprecated": false,
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "SKIPS_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "NOT_SUBMITTED",
      "flagBehaviour": "FLAGS_DOCUMENT",
      "requiredDocuments": [],
      "photoInstructions": [
        "Take a photo of any relevant pages of the document"
      ],
      "fields": [],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": false
    },
    {
      "documentIdentifier": "PVN",
      "categoryIdentifier": "IDVT",
      "documentName": "Positive verification notice",
      "expirationBehaviour": "EXPIRATION_DATE",
      "deprecated": false,
      "allowedNames": [
        "PVN"
      ],
      "formAdviceText": null,
      "baseDocumentBehaviour": "SUPPORTING_DOCUMENT",
      "attestationBehaviour": "REQUIRES_ATTESTATIONS",
      "photoBehaviour": "PHOTOS_REQUIRED",
      "allowedCheckStatus": "SUBMITTED",
      "requiredDocuments": [],
      "flagBehaviour": "DOES_NOT_FLAG",
      "photoInstructions": [
        "Take a photo of the front of the document.",
        "Take a photo of the back of the document and any other relevant pages."
      ],
      "fields": [
        {
          "fieldType": "STRING",
          "placeholderText": "Enter Document No",
          "fieldTitle": "Document Number",
          "documentProperty": "DOCUMENT_NUMBER",
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Enter Start Date",
          "fieldTitle": "Start Date",
          "documentProperty": "ISSUE_DATE",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        },
        {
          "fieldType": "DATE",
          "placeholderText": "Enter Expiry Date",
          "fieldTitle": "Expiry Date",
          "documentProperty": "EXPIRY_DATE",
          "inferiorTimeLimitMonths": 0,
          "superiorTimeLimitMonths": 1200,
          "requirementType": "MANDATORY",
          "editableType": "EDITABLE",
          "displayContext": "FORM_FIELD"
        }
      ],
      "residencyRequirements": [],
      "inputActions": [],
      "additionalQuestions": [],
      "containsFace": false
    }
  ]
}"""
